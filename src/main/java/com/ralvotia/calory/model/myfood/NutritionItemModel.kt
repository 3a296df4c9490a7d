/*
 * Data holder pairing a mutable nutrient label and value with a fixed gram amount.
 */
package com.ralvotia.calory.model.myfood

data class NutritionItemModel(var value: Double,var nutrition: String,val gram: Double)
