package ec

/** The food row's model (lf.a_2.J, app.ui2.FoodItemContent), under the name that compiled code gives it: a food menu item. */
typealias e_2 = com.ralvotia.calory.model.foodmodel.FoodMenuItem
