/*
 * Handles every click in the weight-log sheet, with one instance per view and an integer action
 * code fixed at construction. Codes 0 to 2 dismiss the sheet or open the host activity's date or
 * time picker. Any other code checks the typed weight, converts it to kilograms if needed and
 * writes it through WeightLogRepository on a background thread, then dismisses the sheet on the UI
 * thread. All input is read from the sheet's public fields, so the sheet must have bound its views
 * first.
 */
package app.calory.sheet

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import data.WeightLogRepository
import app.calory.util.CaloryUtils as Constants
import helper.NumberHelper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SheetClickListener(
    val fragment: WeightLogSheet,
    func: Int
) : View.OnClickListener {

    var action: Int = 0

    init {
        this.action = func
    }

    /**
     * Codes 1, 2 and the save path cast the host activity to BaseActivity, so the sheet must be
     * attached to one.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                (fragment.activity as BaseActivity).showDatePicker(
                    fragment.selectedDate, fragment, false
                )
            }
            2 -> {
                (fragment.activity as BaseActivity).showTimePicker(fragment.timeText)
            }
            else -> {
                (fragment.activity as BaseActivity)
                    .hapicPerform(fragment.addButton)

                val rawInput  = fragment.weightInput.text.toString()
                val numericStr = Constants.formatWeightOrDefault(rawInput, true)

                // If the input formats to an empty string, the field is cleared, the input box
                // shakes for 250 ms and nothing is saved.
                if (numericStr.isEmpty()) {
                    fragment.weightInput.setText("")
                    YoYo.with(Techniques.Shake)
                        .duration(250)
                        .playOn(fragment.inputBox)
                    return
                }

                val strippedInput =
                    Constants.stripNonNumeric(numericStr).toFloat()

                // Zero or negative values get the same clear-and-shake treatment as empty input.
                if (strippedInput > 0f) {
                    fragment.doAsync {
                        // Pounds are converted to kilograms before saving
                        val weightKG: Double = if (fragment.isKgUnit) {
                            strippedInput.toDouble()
                        } else {
                            // For example, 150 lb gives 150 / 2.205 ≈ 68.03 before
                            // NumberHelper.roundTo is applied with 3.
                            NumberHelper.roundTo(3, strippedInput / 2.205f)
                        }

                        val editLog = fragment.editingLog
                        // Edit mode with no log to edit falls through to creating a new entry with
                        // upsertWeightLog.
                        if (fragment.isEditMode && editLog != null) {
                            val updatedDate = WeightLog.weightLogObjForUpdate(
                                editLog, weightKG, fragment.selectedDate,
                                WeightLogSheet.getSelectedDateTime(fragment)
                            )
                            WeightLogRepository.updateWeightLog(updatedDate, fragment.app)
                        } else {
                            val saveData = WeightLog.createWeightLogObj(
                                weightKG, fragment.selectedDate,
                                WeightLogSheet.getSelectedDateTime(fragment)
                            )
                            WeightLogRepository.upsertWeightLog(saveData, fragment.app)
                        }
                        // Dismissal waits until the repository call returns, so the sheet stays
                        // open while the entry is written.
                        uiThread { fragment.dismiss() }
                    }
                } else {
                    fragment.weightInput.setText("")
                    YoYo.with(Techniques.Shake)
                        .duration(250)
                        .playOn(fragment.inputBox)
                }
            }
        }
    }
}
