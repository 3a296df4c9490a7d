/*
 * Turns a food's JSON "servings" block into a list of selectable serving weights, one
 * NutritionWeight per serving. Both parsers accept "serving" as either a single object or an
 * array. They read amount, unit, id and description from each entry. When the first serving's unit
 * contains "g", they put a custom gram entry in front. processServingSizeFatSecretData also
 * rebuilds the shared nutritionItems list from the first serving.
 * processServingSizeFatSecretDataNew instead returns that serving alongside the list and leaves
 * nutritionItems untouched.
 */
package com.ralvotia.calory.model.databasemodel

import com.ralvotia.calory.model.foodmodel.FatSecretServingInfo
import com.ralvotia.calory.model.foodmodel.FoodNutritionInfo
import com.google.gson.Gson


import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The underscore parameters are copied into the fields by init. The field initializers run first
 * and are then overwritten.
 */
class NutritionWeight (_ndbno: String?, _sequence: Int?, _servingUnit: String?, _qty: Double?, _label: String?, _gm_weight: Double?, _isCustomGram: Boolean = false) {

    var ndbno: String? = null
    var sequence: Int? = null
    var qty: Double? = null
    var label: String? = null
    /**
     * The "g" default is always replaced in init by _servingUnit, which may be null.
     */
    var servingUnit: String? = "g"
    var gm_weight: Double? = 0.0
    /**
     * No constructor or parser shown sets this, so it starts at 0.
     */
    var isSelected: Int? = 0
    /**
     * Filled only when the serving JSON has "serving_id"; otherwise it stays "".
     */
    var servingId: String = ""
    var isCustomGram: Boolean = false

    init {
        ndbno = _ndbno
        sequence = _sequence
        qty = _qty
        label = _label
        servingUnit = _servingUnit
        gm_weight = _gm_weight
        isCustomGram = _isCustomGram
    }

    /**
     * Creates a blank weight with unit "g", gm_weight 0.0 and the other values null. The parsers
     * then overwrite its fields one by one.
     */
    constructor() : this(null, null, "g", null, null, 0.0)

    companion object {

        // Shared by every caller through the companion object. Each call to
        // processServingSizeFatSecretData replaces it, so it reflects only the most recent food
        // parsed.
        var nutritionItems : java.util.ArrayList<FoodNutritionInfo> = java.util.ArrayList<FoodNutritionInfo>()

        fun createNutrationArray(nutraitionData: FatSecretServingInfo.Serving): java.util.ArrayList<FoodNutritionInfo> {
            val foodNutrationWeight = FoodNutritionInfo.getFoodNutritionListFromFatSecret(nutraitionData)
           return foodNutrationWeight
        }

        // The custom entry has sequence -1, qty 1, label "Custom (gram):", an empty ndbno and
        // isCustomGram true. Its gm_weight is the caller's food weight.
        fun customNutritionWeight(foodWeight : Double) : NutritionWeight {
            val custom_weight: NutritionWeight = NutritionWeight("",-1,"g",1.toDouble(),"Custom (gram):", foodWeight, true)
            return custom_weight
        }

        // Returns the serving weights and, as a side effect, sets nutritionItems from the first
        // serving. The single-object path parses that serving from jsonFoodObj. The array path
        // parses it from fatSecretResponse.toString().
        @Throws(JSONException::class)
        fun processServingSizeFatSecretData(
            fatSecretResponse: Any?, ndbno: String?, jsonFoodObj: JSONObject, gm_weight: Double,
        ): ArrayList<NutritionWeight> {
            var weight: NutritionWeight? = null
            // Cleared at the start, so a food without "servings" leaves nutritionItems empty and
            // returns an empty list.
            nutritionItems = ArrayList<FoodNutritionInfo>()
            val array = ArrayList<FatSecretServingInfo.Serving>()
            var array_weight: ArrayList<NutritionWeight> = ArrayList<NutritionWeight>()

            if (jsonFoodObj.has("servings")) {
                    val servingJSON = jsonFoodObj.getJSONObject("servings")
                    // Re-parses the serving value to learn whether it is one object or an array. A
                    // value that is neither produces an empty list.
                    val jsoniter = JSONTokener(servingJSON.getString("serving")).nextValue()
                    if(jsoniter is org.json.JSONObject) {
                        val jsonObj = servingJSON.getJSONObject("serving")
                        weight = NutritionWeight()
                        // The unit starts empty, so if "metric_serving_unit" is missing, the later
                        // check for "g" fails and no custom entry is added.
                        weight.servingUnit = ""
                        weight.qty = 1.toDouble()
                        weight.ndbno = ndbno
                        if(jsonObj.has("metric_serving_amount")) {
                            val finalString = jsonObj.optString("metric_serving_amount")
                            val d = finalString.toDouble()
                            weight.gm_weight = d
                        } else {
                            weight.gm_weight = 1.toDouble()
                        }

                        if(jsonObj.has("metric_serving_unit")) {
                            val servingMeasurUnit = jsonObj.getString("metric_serving_unit")
                            weight.servingUnit = servingMeasurUnit
                        }

                        if(jsonObj.has("serving_id")) {
                            weight.servingId = jsonObj.getString("serving_id")
                        }

                        // "serving_description" is required, and getString throws JSONException
                        // when it is absent.
                        val servingDesc = jsonObj.getString("serving_description")
                        weight.label = servingDesc
                        weight.sequence = 0
                        val gson = Gson()
                        // The same JSON object is mapped by Gson into a Serving so its nutrient
                        // values can be turned into the FoodNutritionInfo list.
                        val serving: FatSecretServingInfo.Serving? = gson.fromJson<FatSecretServingInfo.Serving>(
                            jsonObj.toString(), FatSecretServingInfo.Serving::class.java
                        )
                        array_weight.add(weight!!)
                        nutritionItems = createNutrationArray(serving!!)
                    } else if (jsoniter is org.json.JSONArray) {
                        val jsonArr: JSONArray = servingJSON.getJSONArray("serving")
                        // For arrays, the nutrient data comes from the whole response parsed by
                        // Gson. The !! calls throw if food, servings or the serving list is
                        // missing.
                        val food = (Gson().fromJson(fatSecretResponse.toString(), FatSecretServingInfo::class.java) as FatSecretServingInfo).food
                        val serving = food!!.servings
                        val servingArray = serving!!.serving
                        array.addAll(servingArray!!)

                        // Each entry's sequence is its index in the JSON array, so the order
                        // follows the response.
                        for(i in 0 until jsonArr.length()){
                            val jsonObj = jsonArr.getJSONObject(i)
                            weight = NutritionWeight()
                            weight.qty = 1.toDouble()
                            weight.servingUnit = ""
                            weight.ndbno = ndbno
                            if(jsonObj.has("metric_serving_amount")) {
                                val finalString = jsonObj.optString("metric_serving_amount")
                                val d = finalString.toDouble()
                                weight.gm_weight = d
                            } else {
                                weight.gm_weight = 1.toDouble()
                            }

                            if(jsonObj.has("metric_serving_unit")) {
                                val servingMeasurUnit = jsonObj.getString("metric_serving_unit")
                                weight.servingUnit = servingMeasurUnit
                            }

                            if(jsonObj.has("serving_id")) {
                                weight.servingId = jsonObj.getString("serving_id")
                            }

                            val servingDesc = jsonObj.getString("serving_description")
                            weight.label = servingDesc
                            weight.sequence = i
                            array_weight.add(weight)
                        }
                        // Only the first serving's nutrients are kept. first() throws
                        // NoSuchElementException if the Gson list is empty.
                        nutritionItems = createNutrationArray(array.first())
                    }
            }
            // The check is a substring test, so "g" and "mg" qualify, but "ml" or "oz" do not. For
            // example, servings [100 g, 1 cup] become [custom, 100 g, 1 cup]. Because the custom
            // entry goes at index 0, list positions are one ahead of the sequence values.
            if(array_weight.size > 0) {
                weight = array_weight!!.first()
                if(weight.servingUnit?.contains("g") == true) {
                    val nuting = customNutritionWeight(gm_weight)
                    array_weight.add(0,nuting)
                }
            }
            return array_weight
        }

        // Parses the same way as processServingSizeFatSecretData, but returns the first serving as
        // the Pair's first value instead of writing nutritionItems. That value is null when there
        // is no "servings" key or the value is neither object nor array.
        @Throws(JSONException::class)
        fun processServingSizeFatSecretDataNew(
            fatSecretResponse: Any?, ndbno: String?, jsonFoodObj: JSONObject, gm_weight: Double,
        ): Pair<FatSecretServingInfo.Serving?, ArrayList<NutritionWeight>> {
            var weight: NutritionWeight? = null
            val array = ArrayList<FatSecretServingInfo.Serving>()
            var array_weight: ArrayList<NutritionWeight> = ArrayList<NutritionWeight>()


            // Set to the single serving, or to the first element of the Gson serving list.
            var nutriScoreData: FatSecretServingInfo.Serving? = null

            if (jsonFoodObj.has("servings")) {
                val servingJSON = jsonFoodObj.getJSONObject("servings")
                val jsoniter = JSONTokener(servingJSON.getString("serving")).nextValue()
                if(jsoniter is org.json.JSONObject) {
                    val jsonObj = servingJSON.getJSONObject("serving")
                    weight = NutritionWeight()
                    weight.servingUnit = ""
                    weight.qty = 1.toDouble()
                    weight.ndbno = ndbno
                    if(jsonObj.has("metric_serving_amount")) {
                        val finalString = jsonObj.optString("metric_serving_amount")
                        val d = finalString.toDouble()
                        weight.gm_weight = d
                    } else {
                        weight.gm_weight = 1.toDouble()
                    }

                    if(jsonObj.has("metric_serving_unit")) {
                        val servingMeasurUnit = jsonObj.getString("metric_serving_unit")
                        weight.servingUnit = servingMeasurUnit
                    }

                    if(jsonObj.has("serving_id")) {
                        weight.servingId = jsonObj.getString("serving_id")
                    }

                    val servingDesc = jsonObj.getString("serving_description")
                    weight.label = servingDesc
                    weight.sequence = 0
                    val gson = Gson()
                    val serving: FatSecretServingInfo.Serving? = gson.fromJson<FatSecretServingInfo.Serving>(
                        jsonObj.toString(), FatSecretServingInfo.Serving::class.java
                    )
                    // The !! cannot fail here, because weight was assigned just above.
                    array_weight.add(weight!!)
                    nutriScoreData = serving
                } else if (jsoniter is org.json.JSONArray) {
                    val jsonArr: JSONArray = servingJSON.getJSONArray("serving")
                    val food = (Gson().fromJson(fatSecretResponse.toString(), FatSecretServingInfo::class.java) as FatSecretServingInfo).food
                    val serving = food!!.servings
                    val servingArray = serving!!.serving
                    array.addAll(servingArray!!)

                    // Array-path entries are built exactly as in processServingSizeFatSecretData:
                    // qty 1, unit defaulting to "" and amount defaulting to 1.0.
                    for(i in 0 until jsonArr.length()){
                        val jsonObj = jsonArr.getJSONObject(i)
                        weight = NutritionWeight()
                        weight.qty = 1.toDouble()
                        weight.servingUnit = ""
                        weight.ndbno = ndbno
                        if(jsonObj.has("metric_serving_amount")) {
                            val finalString = jsonObj.optString("metric_serving_amount")
                            val d = finalString.toDouble()
                            weight.gm_weight = d
                        } else {
                            weight.gm_weight = 1.toDouble()
                        }

                        if(jsonObj.has("metric_serving_unit")) {
                            val servingMeasurUnit = jsonObj.getString("metric_serving_unit")
                            weight.servingUnit = servingMeasurUnit
                        }

                        if(jsonObj.has("serving_id")) {
                            weight.servingId = jsonObj.getString("serving_id")
                        }

                        val servingDesc = jsonObj.getString("serving_description")
                        weight.label = servingDesc
                        weight.sequence = i
                        array_weight.add(weight)
                    }
                    // Taken from the Gson list, not from jsonArr. first() throws if that list is
                    // empty.
                    nutriScoreData = array.first()
                }
            }
            // Same prepend rule as the older parser: a custom gram entry is added at index 0 when
            // the first serving's unit contains "g".
            if(array_weight.size > 0) {
                weight = array_weight!!.first()
                if(weight.servingUnit?.contains("g") == true) {
                    val nuting = customNutritionWeight(gm_weight)
                    array_weight.add(0,nuting)
                }
            }
            return Pair(nutriScoreData,array_weight)
        }
    }
}
