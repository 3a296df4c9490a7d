/*
 * Handles clicks in AddLogDialog with one listener class, where `action` picks the behaviour. Some
 * actions dismiss the sheet or open the shared date and time pickers. Others validate and submit a
 * calorie or water amount, toggle the meal type list with animations, or build a CaloryLog and
 * launch AddManualNoteLogActivity. Every branch reads and writes the fragment's fields directly,
 * so those views must exist when a click arrives.
 */
package app.calory.sheet

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation

import app.tasks.DispatchLambda
import app.analytics2.RecyclerExpandAnimation
import app.logging.AddFoodLambda
import app.background.task.ReminderState
import app.billing.AppConstants
import app.calory.util.CaloryUtils

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog

internal class FragmentClickListener(
    private val fragment: AddLogDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.dismissSheet()
            }
            1 -> {
                (fragment.activity as BaseActivity).showDatePicker(fragment.selectedDate, fragment, false)
            }
            2 -> {
                (fragment.activity as BaseActivity).showTimePicker(fragment.timeView!!)
            }
            3 -> {
                val activity = fragment.activity as BaseActivity
                val calorieEdt = fragment.calorieEdit!!
                val calorieStr = calorieEdt.text.toString()

                // Haptic feedback fires before validation, so even a rejected entry gets it.
                activity.hapicPerform(fragment.addPlateButton!!)

                if (calorieStr.isNotEmpty()) {
                    // Only empty text is checked first. Text that is not an integer or does not fit
                    // in an Int is read as 0.
                    val cal = calorieStr.toIntOrNull() ?: 0
                    // For example, "250" submits 250, while "0", "-5" or "abc" all end here as 0
                    // or less, so the field is cleared and the input box shakes.
                    if (cal > 0) {
                        // When ReminderState.enabled is true, the amount goes through the log food
                        // dialog with AddFoodLambda (mode 2) and DispatchLambda (code 25) instead
                        // of being added at once.
                        if (ReminderState.enabled) {
                            activity.showLogFoodDialog(
                                AddFoodLambda(fragment, cal, 2),
                                DispatchLambda(fragment, 25)
                            )
                        } else {
                            // false hone par seedha save karo
                            fragment.addFoodByAmount(cal)
                        }
                    } else {
                        // A non-positive number gets the same clear-and-shake response as empty
                        // text.
                        fragment.calorieEdit!!.setText("")
                        AddLogDialog.shakeView(fragment.inputBox!!)
                    }
                } else {
                    fragment.calorieEdit!!.setText("")
                    AddLogDialog.shakeView(fragment.inputBox!!)
                }
            }
            4 -> {
                // Toggle the meal type list: rotate the arrow and expand or collapse the list
                fragment.flagN = !fragment.flagN
                if (!fragment.flagN) {
                    val rotation = ObjectAnimator.ofFloat(fragment.downArrowIcon, "rotation", 180f, 0f)
                    rotation.duration = fragment.animationDuration.toLong()
                    rotation.start()
                } else {
                    val rotation = ObjectAnimator.ofFloat(fragment.downArrowIcon, "rotation", 0f, 180f)
                    rotation.duration = fragment.animationDuration.toLong()
                    rotation.start()
                }
                if (fragment.flagN) {
                    val startheight = 0
                    // The open height is 140, or 84 on tablets, and the closing branch must use
                    // the same values so it collapses from the height that was opened.
                    var endHeight = 140
                    if (fragment.appInstance!!.isTablet) {
                        endHeight = 84
                    }
                    val a: Animation =
                        RecyclerExpandAnimation(fragment.mealTypeList, startheight, endHeight, fragment.mealHelper!!)
                    a.interpolator = AccelerateInterpolator()
                    a.duration = fragment.animationDuration.toLong()
                    // The animation is set on the view and also started, so it runs at once.
                    fragment.mealTypeList!!.animation = a
                    fragment.mealTypeList!!.startAnimation(a)
                } else {

                    var startheight = 140
                    if (fragment.appInstance!!.isTablet) {
                        startheight = 84
                    }
                    val endHeight = 0
                    val a: Animation =
                        RecyclerExpandAnimation(fragment.mealTypeList, startheight, endHeight, fragment.mealHelper!!)
                    a.interpolator = AccelerateInterpolator()
                    a.duration = fragment.animationDuration.toLong()
                    fragment.mealTypeList!!.animation = a
                    fragment.mealTypeList!!.startAnimation(a)
                }
            }
            5 -> {
                // The log dialog is closed before the activity is launched.
                fragment.logDialog!!.dismiss()
                val foodLog = CaloryLog()
                // Both selectedMealType and its meal_category must be set here, or the `!!`
                // throws.
                foodLog.mealCategory = fragment.selectedMealType!!.meal_category!!
                // For layoutFirst, the log takes the user's picked date and time. Otherwise the
                // timestamp, day and month all come from the current time. lastUpdatedDate is the
                // current time in both cases.
                if (fragment.logType == AppConstants.layoutFirst) {
                    foodLog.timestamp = fragment.selectedDateTime.toString()
                    foodLog.dtString = fragment.selectedDate
                    foodLog.dtMonth = CaloryUtils.getMonthOfTime(fragment.selectedDateTime.time)
                    foodLog.lastUpdatedDate = CaloryUtils.currentDateTimeString
                } else {
                    foodLog.timestamp = CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString).toString()
                    foodLog.dtString = CaloryUtils.currentDateString
                    foodLog.dtMonth =
                        CaloryUtils.getMonthOfTime(CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString).time)
                    foodLog.lastUpdatedDate = CaloryUtils.currentDateTimeString
                }
                val intent = Intent(fragment.activity, AddManualNoteLogActivity::class.java)
                // The extras mark this log as a new entry that is not a recent food.
                intent.putExtra("isUpdate", false)
                intent.putExtra("foodLogObj", foodLog)
                intent.putExtra("isRecentFood", false)
                fragment.launchIntent(intent)
            }
            6 -> {
                fragment.dismissSheet()
            }
            7 -> {
                (fragment.activity as BaseActivity).showDatePicker(fragment.selectedDate, fragment, false)
            }
            8 -> {
                (fragment.activity as BaseActivity).showTimePicker(fragment.waterTimeView!!)
            }
            else -> {
                // Water input follows the same empty, non-numeric and non-positive checks as
                // calories but has no confirm dialog.
                val amountStr = fragment.waterEdit!!.text.toString()
                (fragment.activity as BaseActivity).hapicPerform(fragment.addWaterButton!!)
                if (amountStr.isNotEmpty()) {
                    val amount = amountStr.toIntOrNull() ?: 0
                    if (amount > 0) {
                        fragment.addWaterAmount(amount)
                    } else {
                        fragment.waterEdit!!.setText("")
                        AddLogDialog.shakeView(fragment.waterInputBox!!)
                    }
                } else {
                    fragment.waterEdit!!.setText("")
                    AddLogDialog.shakeView(fragment.waterInputBox!!)
                }
            }
        }
    }

}
