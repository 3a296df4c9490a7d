/*
 * Handles clicks on the measurement screen with one listener class, where the actionId fixed at
 * construction picks the branch. 0 opens the activity-level help URL, 1 and 3 save the
 * measurements, and 4 and 5 toggle the weight and height units. 2 opens a feet-and-inch picker
 * dialog, and any other id opens the activity-level choice dialog. Every branch reads or changes
 * state on the MeasurementFragment, such as feetValue, inchValue, the unit flags and the edit
 * fields. Results from the dialogs go back through DialogClickListener and PickerClickListener,
 * and both of them receive the fragment.
 */
package app.measurement

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.ralvotia.calory.R
import com.ralvotia.calory.view.CustomeTextView
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.callbacks2.ClickDispatcher
import app.calory.tasks.HeightPickerListener
import app.myfood.DialogClickListener
import app.food2.PickerClickListener
import meallist.DismissClickListener
import app.billing.AppConstants

class HeightPickerClickListener(val fragment: MeasurementFragment, val actionId: Int) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        val b = fragment

        when (actionId) {
            0 -> {
                // The help URL is handed to any app that can view it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppConstants.activityLevelHelpUrl)
                b.startActivity(intent)
            }

            1 -> {
                b.saveMeasurements()
            }

            2 -> {
                // The height branch gives haptic feedback on the height text. It then clears focus
                // from both edit fields before the dialog opens.
                b.tutorialActivity?.hapicPerform(b.heightText!!)
                b.weightEdit!!.clearFocus()
                b.heightEdit!!.clearFocus()

                val custom_dialog = AlertDialog.Builder(b.activity!!)
                // The content view is used only to give the inflated layout its parameters.
                // Because attachToRoot is false, the dialog view is not added to the activity.
                val root: ViewGroup =
                    b.activity!!.findViewById<ViewGroup>(android.R.id.content)!!
                val dailogView = LayoutInflater.from(view!!.context)
                    .inflate(R.layout.hieght_picker_dialog_view, root, false)
                custom_dialog.setView(dailogView)

                val d = custom_dialog.create()
                d.show()

                // Mutable holders shared by two sides: the picker listeners write into them, and
                // the OK listener receives them. Each starts as "" and keeps that value until a
                // match is found below or the user scrolls.
                val selected_feetValue = Ref.ObjectRef<String>()
                selected_feetValue.element = ""
                val selected_innchValue = Ref.ObjectRef<String>()
                selected_innchValue.element = ""
                var currentFeet = 0
                var currentIn = 0
                // Get Height Value
                val feetCount = b.getFeetOptions()!!.size
                // Linear search for the option equal to feetValue plus "ft". For example,
                // feetValue "5" matches "5ft" at its index, which becomes the picker's starting
                // value. With no match, the picker starts at index 0 and the holder stays "".
                var i = 0
                while (i < feetCount) {
                    if (b.getFeetOptions()!![i] == b.feetValue + "ft") {
                        currentFeet = i
                        selected_feetValue.element = b.feetValue
                        break
                    }
                    i++
                }

                // Get Inch Value
                val inchCount = b.getInchOptions()!!.size
                i = 0
                while (i < inchCount) {
                    // The inch search works the same way with the "in" suffix. For example,
                    // inchValue "7" matches "7in".
                    if (b.getInchOptions()!![i] == b.inchValue + "in") {
                        currentIn = i
                        selected_innchValue.element = b.inchValue
                        break
                    }
                    i++
                }
                val txt_cancel = dailogView.findViewById<CustomeTextView>(R.id.txt_cancel)!!
                val txt_ok = dailogView.findViewById<CustomeTextView>(R.id.txt_ok)!!

                txt_cancel.setOnClickListener(ClickDispatcher(d, 11))
                // OK receives both holders, the fragment, the dialog and the code 2. It therefore
                // sees the last values written by the pickers.
                txt_ok.setOnClickListener(
                    DialogClickListener(
                        selected_feetValue,
                        selected_innchValue,
                        b, d, 2
                    )
                )

                val height_feet_picker =
                    dailogView.findViewById<NumberPicker>(R.id.numberPicker1)!!
                // The picker's range runs from 0 to size minus 1, so each picker value is an index
                // into displayedValues. NumberPicker requires at least as many displayed values as
                // that range holds.
                height_feet_picker.minValue = 0
                height_feet_picker.maxValue = b.getFeetOptions()!!.size - 1
                height_feet_picker.displayedValues = b.getFeetOptions()
                // The start value is set after the range and labels, so currentFeet lies within
                // bounds.
                height_feet_picker.value = currentFeet

                val height_inch_Picker =
                    dailogView.findViewById<NumberPicker>(R.id.numberPicker2)!!
                height_inch_Picker.minValue = 0
                height_inch_Picker.maxValue = b.getInchOptions()!!.size - 1
                height_inch_Picker.displayedValues = b.getInchOptions()
                height_inch_Picker.value = currentIn

                // Codes 2 and 3 tell the shared listener class which holder it is updating, feet
                // or inches.
                height_feet_picker.setOnValueChangedListener(
                    HeightPickerListener(
                        2, selected_feetValue
                    )
                )
                height_inch_Picker.setOnValueChangedListener(
                    HeightPickerListener(
                        3, selected_innchValue
                    )
                )
            }

            3 -> {
                b.saveMeasurements()
            }

            4 -> {
                // Pressing this branch switches the weight to whichever unit is not currently
                // shown. The height branch below does the same for height.
                if (b.weightInKg) {
                    b.showWeightInLbs()
                } else {
                    b.showWeightInKg()
                }
            }

            5 -> {
                if (b.heightInCm) {
                    b.showHeightInFeet()
                } else {
                    b.showHeightInCm()
                }
            }

            else -> {
                // The activity-level branch hides the soft keyboard and clears both edit fields
                // before the choice dialog opens.
                b.tutorialActivity?.hapicPerform(b.activityLevelText!!)
                b.tutorialActivity!!.hideSoftKeyboard()
                b.weightEdit!!.clearFocus()
                b.heightEdit!!.clearFocus()
                val activityLevelText = b.resources.getStringArray(R.array.activity_level)
                // -1 means no item is checked in setSingleChoiceItems. That happens when the
                // current text matches no array entry.
                var selectedItem = -1
                var i = 0
                val len = activityLevelText.size
                while (i < len) {
                    // The match ignores case using the default locale, so "Active" matches
                    // "active". The loop does not break, so if two entries match, the last one
                    // wins.
                    if (b.activityLevelText!!.text.toString().lowercase(Locale.getDefault()) == activityLevelText[i].lowercase(Locale.getDefault())) {
                        selectedItem = i
                    }
                    i++
                }

                val alertDialog = AlertDialog.Builder(b.activity!!)
                // With a null item listener, tapping an item only moves the check mark. The
                // positive button goes to PickerClickListener with code 1 and the full array.
                alertDialog.setTitle(R.string.txt_select_activity_level)
                    .setSingleChoiceItems(activityLevelText, selectedItem, null)
                    .setNegativeButton(R.string.str_cancel, DismissClickListener(7))
                    .setPositiveButton(R.string.str_ok, PickerClickListener(1, b, activityLevelText)).show()
            }
        }
    }
}
