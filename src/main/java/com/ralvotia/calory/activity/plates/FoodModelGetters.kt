package com.ralvotia.calory.activity.plates

import com.ralvotia.calory.model.foodmodel.FoodModel

// A plate food's values by the getter calls that the plate screen makes (FoodModel keeps them as properties).

fun FoodModel.getFoodType(): Int = foodType

fun FoodModel.getField_energy(): Double = field_energy

fun FoodModel.getField_fat(): Double = field_fat

fun FoodModel.getField_protein(): Double = field_protein

fun FoodModel.getField_carbs(): Double = field_carbs
