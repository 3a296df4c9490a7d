/*
 * Holds one nutrient row and builds one from a NutritionItemModel by scaling its value to an
 * amount per 100 units of the item's gram weight.
 */
package com.ralvotia.calory.model.databasemodel

import com.ralvotia.calory.model.myfood.NutritionItemModel

class NutritionModel {

    var derivation : String? = ""
    var group: String? = ""
    var ndbno : String? = ""
    var name: String? = ""
    var nutritionId: String? = ""
    var unit : String? = ""
    var value : Double? = 0.0
    var amountValue : Double? = 0.0
    var progress : Double? = 0.0

    companion object {
       /**
        * Divides model.value by model.gram and multiplies by 100. For example, value 5 with gram
        * 50 gives 10. Only name, value, ndbno and unit are set. The unit is always "g", and the
        * other fields keep their defaults of "" and 0.0.
        */
       fun getNutritionModel(model: NutritionItemModel, foodIdentifier: String) : NutritionModel {

           // A gram of exactly 0 is replaced by 1 so the division cannot produce Infinity or NaN.
           // The raw value is then just multiplied by 100.
           val weight = if(model.gram == 0.toDouble()) {
                1.toDouble()
            } else {
                model.gram
            }
           val valueNut = model.value / weight
            val nutritionModel =  NutritionModel()
            nutritionModel.name = model.nutrition
            nutritionModel.value = valueNut * 100
            nutritionModel.ndbno = foodIdentifier
            nutritionModel.unit = "g"

            return nutritionModel
        }
    }



    /**
     * Assigns every field as given, including nulls, unlike the no-argument constructor, which
     * leaves the "" and 0.0 defaults.
     */
    constructor(derivation: String?, group: String?, ndbno: String?,
                name: String?, nutritionId: String?,  unit:String?,
                value: Double?, amountValue: Double?, progress: Double?,
    ) {
        this.derivation = derivation
        this.group = group
        this.ndbno = ndbno
        this.name = name
        this.nutritionId = nutritionId
        this.unit = unit
        this.value = value
        this.amountValue = amountValue
        this.progress = progress
    }

    constructor()
}
