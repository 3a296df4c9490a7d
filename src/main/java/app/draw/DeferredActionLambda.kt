package app.draw

import app.calory.sheet.AddLogSheet
import com.ralvotia.calory.model.foodmodel.FoodModel

/** The recipe log sheet's confirmed entry: kind 5 saves the food ([AddLogSheet.saveFood]). */
class DeferredActionLambda(private val kind: Int, private val sheet: AddLogSheet, private val food: FoodModel) : Function0<Unit> {
    override fun invoke() {
        sheet.saveFood(food)
    }
}
