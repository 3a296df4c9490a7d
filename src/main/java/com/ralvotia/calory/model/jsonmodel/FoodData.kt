/*
 * Holds a category name and its list of Food items, read by Gson from the "category" and "items"
 * JSON keys.
 */
package com.ralvotia.calory.model.jsonmodel

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class FoodData : Serializable {
    companion object {
        var foodDetailType : Int = 0
    }
    @SerializedName("category")
    var category: String? = null

    @SerializedName("items")
    var items: ArrayList<Food>? = null
}
