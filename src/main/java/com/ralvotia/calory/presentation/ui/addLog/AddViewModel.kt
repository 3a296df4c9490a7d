/*
 * Logs a manual entry of either a calorie amount or a water volume as one Food in the database
 * log. On creation it loads the meal types and picks the current one with MealHelper, which also
 * supplies the label. onLogClick writes only once that pick exists, so a log made before the init
 * coroutine finishes, or with no meal types, stores nothing. The calorie amount moves in steps of
 * 10 through onAddClick and onRemoveClick. Water quantities come from the options setUpWaterValue
 * builds for the unit. After each write, isLoading is set and a phone sync starts.
 */
package com.ralvotia.calory.presentation.ui.addLog

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.helper.MealHelper
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.model.Food
import com.ralvotia.calory.presentation.model.MealType
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.CaloryUnitEnum
import com.ralvotia.calory.presentation.utils.WaterUtility

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID
import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddViewModel @Inject constructor(private val databaseRepository: DatabaseRepository) : ViewModel() {

    /**
     * Calorie stepper value, starting at 0. The click handlers only change it by 10, so it stays a
     * multiple of 10.
     */
    val amount = mutableIntStateOf(0)
    /**
     * Stays empty until setUpWaterValue runs.
     */
    val valueOptions = MutableStateFlow(ArrayList<Int>())
    /**
     * Remains null until init finds at least one meal type.
     */
    var currentMealType: MealType? = null
    var isMetric = false
    val mealTypeLabel = mutableStateOf("")
    val isLoading = mutableStateOf(false)

    init {
        viewModelScope.launch {
            val mealTypes = databaseRepository.getMealTypes() as ArrayList<MealType>
            // An empty list leaves currentMealType null and the label empty.
            if (mealTypes.isNotEmpty()) {
                currentMealType = MealHelper.getCurrentMealType(mealTypes)
                mealTypeLabel.value = currentMealType?.subtitle ?: ""
            }
        }
    }

    fun setUpWaterValue(){
       viewModelScope.launch {
           val waterUnitIndex = WaterUtility.getWaterUnitIndex()
           // units 0 and 1 are the fluid ounce units
           isMetric = (waterUnitIndex == 0 || waterUnitIndex == 1)

           // Index 0 or 1 gives 99 options, 1 to 99. Any other index gives 100 options, 10 to
           // 1000, where i = 0 maps to 10 and i = 99 maps to 1000.
           val options = ArrayList<Int>()
           if (isMetric) {
               for (i in 1 until 100) {
                   options.add(i)
               }
           } else {
               // other units are picked in steps of 10
               for (i in 0 until 100) {
                   options.add(10 + (i * 10))
               }
           }
           // Assigns a new list instead of mutating the old one, so collectors receive a fresh
           // value.
           valueOptions.value = options
       }
    }

    fun onAddClick() {
        viewModelScope.launch {
            amount.intValue += 10
        }
    }

    fun onRemoveClick() {
        viewModelScope.launch {
            // Since amount only changes in tens, this guard keeps it from going below 0.
            if (amount.intValue > 0) amount.intValue -= 10
        }
    }

    /**
     * quantity is read only for water; the calorie path uses amount.
     */
    fun onLogClick(isWater : Boolean, quantity : Int) {
        viewModelScope.launch {
            val food = Food()
            var mlAmount = 0.0
            var kcalAmount = 0.0

            if (isWater) {
                val waterUnitIndex = WaterUtility.getWaterUnitIndex()
                // Example: quantity 2 at index 0 gives 59.14706 ml. Other indexes keep quantity
                // unchanged.
                mlAmount = quantity.toDouble()
                // fluid ounces to millilitres
                if (waterUnitIndex == 0) {
                    mlAmount *= 29.57353
                } else if (waterUnitIndex == 1) {
                    mlAmount *= 28.41306
                }
            } else {
                // A zero amount falls back to 10. Example in kJ: an amount of 420 becomes about
                // 100.38.
                kcalAmount = if(amount.intValue > 0) amount.intValue.toDouble() else 10.0
                // stored in kcal, so convert when the profile uses kJ
                if (DatabaseManagerProfile.getCurrentUnit() != CaloryUnitEnum.kcal) {
                    kcalAmount /= 4.184
                }
            }

            // A random id keeps repeated entries of the same amount distinct.
            val unique = UUID.randomUUID().toString()
            food.uniqueId = unique
            food.protein = 0.0
            food.carbohydrates = 0.0
            food.fat = 0.0
            food.fiber = 0.0
            food.calories = kcalAmount
            food.sugar = 0.0
            food.saturatedFat = 0.0
            food.transFat = 0.0
            food.cholesterol = 0.0
            food.sodium = 0.0
            food.potassium = 0.0
            food.calcium = 0.0
            food.iron = 0.0
            food.vitaminA = 0.0
            food.vitaminC = 0.0
            food.vitaminD = 0.0
            food.vitaminE = 0.0
            food.vitaminK = 0.0
            food.vitaminB6 = 0.0
            food.vitaminB12 = 0.0
            food.thiamin = 0.0
            food.riboflavin = 0.0
            food.niacin = 0.0
            food.folate = 0.0
            food.biotin = 0.0
            food.pantothenicAcid = 0.0
            food.phosphorus = 0.0
            food.magnesium = 0.0
            food.zinc = 0.0
            food.selenium = 0.0
            food.caffeine = 0.0
            food.water = mlAmount
            food.alcohol = 0.0
            food.monounsaturatedFat = 0.0
            food.name = "Manual Entry"
            food.externalId = "0"
            food.source = "Manual"
            food.servingSize = 1.0
            food.servingUnit = "g"
            food.servingQuantity = 1.0
            food.imagePath = ""
            food.numberOfServings = 1.0
            food.foodType = 2
            food.notes = ""
            // Apart from uniqueId, only calories, water and caloryType vary between entries; every
            // other field is fixed.
            food.caloryType = if (isWater) 3 else 1

            currentMealType?.let {
                // Awaiting the async write right away suspends until the entry is stored, so
                // isLoading and the sync follow it. With a null meal type, nothing is written or
                // synced.
                val result = async { databaseRepository.addFoodToLog(food, it) }
                result.await()
                isLoading.value = true
                CaloryApplication.getInstance().syncPhone()
            }
        }
    }
}
