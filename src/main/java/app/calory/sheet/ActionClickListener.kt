/*
 * Handles the three kinds of click on the add-log sheet, each chosen by the action number fixed at
 * construction. Action 0 calls the owner's j0. Action 1 checks the entered calorie amount and then
 * updates an existing log, hands the entry to the log-food dialog, or saves it at once. Action 2
 * opens or closes the meal-type list with animations. All state lives on the AddLogSheet owner,
 * including the views, isEditing, uniqueId, mealType and expanded, so a listener can only work
 * once the owner's views are bound, as its R does before attaching listeners.
 */
package app.calory.sheet

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.analytics2.RecyclerExpandAnimation
import app.background.task.ReminderState
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import app.data.SharedInstances
import app.draw.DeferredActionLambda
import app.tasks.DispatchLambda
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.recipes.RecipeDetailModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Every value read comes from owner at click time, not at construction. An action outside 0, 1 and
 * 2 matches no branch and the click does nothing.
 */
class ActionClickListener(
    val owner: AddLogSheet,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                owner.j0()
            }

            1 -> {

                // The cast throws ClassCastException if the host is not a BaseActivity, before any
                // input is checked.
                val recipeDetailActivity = owner.o() as BaseActivity
                val enteredCalories = owner.calorieInput!!.text.toString()
                recipeDetailActivity.hapicPerform(owner.addPlateButton)

                // Text that does not parse counts as 0.0 and fails the check. So "12.5" passes,
                // while "", "0", "-3" and "abc" go to the else branch, which clears the field and
                // shakes the box.
                if (enteredCalories.isNotEmpty() && (enteredCalories.toDoubleOrNull() ?: 0.0) > 0) {
                    // An edit keeps the owner's uniqueId so the lookup below finds the stored row.
                    // A new entry gets a fresh random UUID.
                    val uniqueId = if (owner.isEditing) {
                        owner.uniqueId
                    } else {
                        UUID.randomUUID().toString()
                    }

                    val foodModel = RecipeDetailModel.getFoodModel(uniqueId, owner.recipe, enteredCalories.toDouble())

                    if (owner.isEditing) {

                        val mealType = owner.mealType
                        // fullDate is parsed from the owner's timestamp string and later supplies
                        // both the stored timestamp text and the month.
                        val fullDate =
                            CaloryUtils.parseDateStringEEE(owner.timestamp)
                        // If formatting throws, dateString stays empty, and that empty value is
                        // what gets written to dtString.
                        var dateString = ""
                        try {
                            dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(owner.timestamp))
                        } catch (e: Exception) {
                        }

                        val fatSecretUtils2 = FatSecretUtils.getAppInstance()

                        // Get log to update
                        val updatingObj = CaloryLogDb.getLogByUniqueId(
                            foodModel.uniqueId,
                            fatSecretUtils2
                        )

                        // Every nutrient is copied from the freshly built model, so the stored
                        // figures are replaced by values for the new amount rather than merged
                        // with the old ones.
                        updatingObj.field_caffeine = foodModel.field_caffeine
                        updatingObj.field_calcium = foodModel.field_calcium
                        updatingObj.field_carbs = foodModel.field_carbs
                        updatingObj.field_cholesterol = foodModel.field_cholesterol
                        updatingObj.field_energy = foodModel.field_energy
                        updatingObj.field_fat = foodModel.field_fat
                        updatingObj.field_fatty_acids_saturated = foodModel.field_fatty_acids_saturated
                        updatingObj.field_fatty_acids_monounsaturated =
                            foodModel.field_fatty_acids_monounsaturated
                        updatingObj.field_fatty_acids_polyunsaturated =
                            foodModel.field_fatty_acids_polyunsaturated
                        updatingObj.field_fatty_acids_saturated = foodModel.field_fatty_acids_saturated
                        updatingObj.field_fatty_acids_total_trans = foodModel.field_fatty_acids_total_trans
                        updatingObj.field_fibre = foodModel.field_fibre
                        updatingObj.field_folate = foodModel.field_folate
                        updatingObj.field_iron = foodModel.field_iron
                        updatingObj.field_magnesium = foodModel.field_magnesium
                        updatingObj.field_niacin = foodModel.field_niacin
                        updatingObj.field_phosphorus = foodModel.field_phosphorus
                        updatingObj.field_potassium = foodModel.field_potassium
                        updatingObj.field_riboflavin = foodModel.field_riboflavin
                        updatingObj.field_sodium = foodModel.field_sodium
                        updatingObj.field_sugar = foodModel.field_sugar
                        updatingObj.field_added_sugars = foodModel.field_added_sugars
                        updatingObj.field_thiamin = foodModel.field_thiamin
                        updatingObj.field_vitamin_E = foodModel.field_vitamin_E
                        updatingObj.field_vitaminA = foodModel.field_vitaminA
                        updatingObj.field_vitaminA_IU = foodModel.field_vitaminA_IU
                        updatingObj.field_vitaminB6 = foodModel.field_vitaminB6
                        updatingObj.field_vitaminB6 = foodModel.field_vitaminB6
                        updatingObj.field_vitaminB12 = foodModel.field_vitaminB12
                        updatingObj.field_vitaminC = foodModel.field_vitaminC
                        updatingObj.field_vitaminD = foodModel.field_vitaminD
                        updatingObj.field_vitaminD_D2_plus_D3 = foodModel.field_vitaminD_D2_plus_D3
                        updatingObj.field_vitaminK = foodModel.field_vitaminK
                        updatingObj.field_water = foodModel.field_water
                        updatingObj.field_zinc = foodModel.field_zinc
                        updatingObj.field_protein = foodModel.field_protein

                        // The brand is appended in parentheses only when present: food "Soup" with
                        // brand "Home" is stored as "Soup (Home)", and with an empty brand as
                        // "Soup".
                        if (foodModel.brand_name.isNotEmpty()) {
                            updatingObj.food_name = "${foodModel.food_name} (${foodModel.brand_name})"
                        } else {
                            updatingObj.food_name = foodModel.food_name
                        }

                        updatingObj.servingSize = foodModel.servingSize
                        updatingObj.servingSize_eqv = foodModel.servingSize_eqv
                        updatingObj.servingSize_eunit = foodModel.servingSize_eunit
                        updatingObj.servingSize_qty = foodModel.servingSize_qty
                        updatingObj.plate_uniqueId = foodModel.plate_uniqueId
                        updatingObj.usedQuantity = foodModel.usedQuantity
                        updatingObj.foodType = foodModel.foodType

                        updatingObj.ndbno = foodModel.ndbno

                        // The category comes from the owner's lateinit mealType. The !! throws if
                        // that meal type has no meal_category.
                        val uniqueId = mealType.meal_category!!
                        updatingObj.mealCategory = uniqueId
                        updatingObj.note = foodModel.note
                        // The row is marked as updated and its sync flag is cleared, with the
                        // current time as lastUpdatedDate.
                        updatingObj.cloudKitUpdate = true
                        updatingObj.cloudKitSync = false
                        updatingObj.lastUpdatedDate = CaloryUtils.getCurrentDateTimeString()
                        updatingObj.nix_item_id = foodModel.nix_item_id
                        updatingObj.caloryType = foodModel.caloryType
                        // The stored date is kept three ways: fullDate's toString as timestamp,
                        // the yyyy-MM-dd text as dtString, and getMonthOfTime of its millis as
                        // dtMonth.
                        updatingObj.timestamp = fullDate.toString()

                        updatingObj.dtString = dateString
                        val month = CaloryUtils.getMonthOfTime(fullDate.time)
                        updatingObj.dtMonth = month

                        // The row is posted under the same uniqueId with false. broadcastAndClose
                        // then sends the history change intent, since isEditing is true on this
                        // path.
                        SharedInstances.store.postLog(
                            updatingObj,
                            fatSecretUtils2,
                            foodModel.uniqueId,
                            false
                        )
                        owner.broadcastAndClose()
                    } else if (ReminderState.enabled) {
                        recipeDetailActivity.showLogFoodDialog(
                            DeferredActionLambda(5, owner, foodModel),
                            DispatchLambda(owner, 27)
                        )
                    } else {
                        // Otherwise the entry is saved at once, dated with the current time by
                        // saveFood.
                        owner.saveFood(foodModel)
                    }

                } else {
                    // Clearing comes before the shake, so the box shakes empty.
                    owner.calorieInput!!.setText("")
                    shakeEditText()
                }
            }

            // Action 2 is bound to the meal-name row.
            2 ->

                stateControl()
        }
    }

    /**
     * Runs a 250 ms Shake on the owner's inputBox, and throws if that view was never bound.
     */
    private fun shakeEditText() {
        val animDuration : Long = 250
        YoYo.with(Techniques.Shake)
                .duration(animDuration)
                .playOn(owner.inputBox!!)
    }

    private fun stateControl() {
        // The flag is flipped before it is read, so the new value sets the direction. The first
        // click turns false into true and expands the list.
        owner.expanded = !owner.expanded
        val expand = owner.expanded
        val animDuration = owner.animDuration
        if (!expand) {
            // On collapse the arrow turns from 180 back to 0 degrees, and on expand from 0 to 180,
            // both over the owner's animDuration.
            val anim = ObjectAnimator.ofFloat(owner.arrowIcon, "rotation", 180f, 0f)
            anim.duration = animDuration
            anim.start()
        } else {
            val anim = ObjectAnimator.ofFloat(owner.arrowIcon, "rotation", 0f, 180f)
            anim.duration = animDuration
            anim.start()
        }

        // Set the height of your expanded RecyclerView
        val targetHeight = 140

        val anim: RecyclerExpandAnimation
        if (owner.expanded) {
            // The open height is 84 on a tablet and 140 otherwise. The list grows from 0 to that
            // height, with resizeListener passed to the animation.
            val height = if (owner.app!!.isTablet == true) 84 else 140
            anim = app.analytics2.RecyclerExpandAnimation(
                owner.mealTypeList,
                0,
                height,
                owner.resizeListener!!
            )
            anim.interpolator = AccelerateInterpolator()
            anim.duration = animDuration
            // The animation is set on the list and then started, with an accelerating interpolator
            // and the same duration as the arrow.
            owner.mealTypeList!!.animation = anim
            owner.mealTypeList!!.startAnimation(anim)
        } else {
            // Collapsing starts from the same tablet-or-phone height and ends at 0, so it mirrors
            // the expand step; on a phone it shrinks from 140 to 0.
            val height = if (owner.app!!.isTablet == true) 84 else targetHeight
            anim = RecyclerExpandAnimation(
                owner.mealTypeList,
                height,
                0,
                owner.resizeListener!!
            )
            anim.interpolator = AccelerateInterpolator()
            anim.duration = animDuration
            owner.mealTypeList!!.animation = anim
            owner.mealTypeList!!.startAnimation(anim)
        }
    }
}
