/*
 * Handles clicks on the profile screen, choosing behaviour from the action number given at
 * construction. Action 0 builds and shows a height dialog with two NumberPickers for feet and
 * inches. Two shared Ref.ObjectRef<String> holders start as the stored height when it matches a
 * list entry, are rewritten by HeightPickerListener as the pickers move, and are passed to the OK
 * button's listener. Action 1 hands off to editCalories, 2 gives haptic feedback and saves the
 * profile, and any other action opens a help URL in a browser.
 */
package app.calory.tasks

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.billing.AppConstants
import app.calory.dialog.DialogButtonListener
import app.callbacks2.ActionClickListener as PickerConfirmListener
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.ProfileActivity
import com.ralvotia.calory.view.CustomeTextView
import kotlin.jvm.internal.Ref

/**
 * Click handler for [ProfileActivity] rows: 0 opens the height picker dialog,
 * 1 calls [ProfileActivity.editCalories], 2 saves the profile and any other
 * action opens [AppConstants.HELP_URL] in a browser.
 */
class ProfileClickListener(
    val activity: ProfileActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val builder = AlertDialog.Builder(activity)
                val content = activity.findViewById<View>(android.R.id.content)
                // The content view is used only as the parent for layout parameters; attachToRoot
                // is false, so the inflated view belongs to the dialog alone.
                val group = content as ViewGroup
                val dialogView = LayoutInflater.from(view.context)
                    .inflate(R.layout.hieght_picker_dialog_view, group, false)
                builder.setView(dialogView)
                val dialog: Dialog = builder.create()
                // The views are configured after the dialog is shown; they are the same objects
                // the dialog displays, so later changes still appear.
                dialog.show()
                // Both holders start empty and stay empty if the stored height matches no list
                // entry and the user never moves a picker.
                val feetValue = Ref.ObjectRef<String>()
                feetValue.element = ""
                val inchValue = Ref.ObjectRef<String>()
                inchValue.element = ""
                val txtCancel = dialogView.findViewById<View>(R.id.txt_cancel) as CustomeTextView
                val txtOk = dialogView.findViewById<View>(R.id.txt_ok) as CustomeTextView
                val txtSelectHeight = dialogView.findViewById<View>(R.id.txtSelectHeight) as CustomeTextView
                val themeColor = ThemeColorHelper.getThemeColor(activity)
                txtSelectHeight.setBackgroundColor(themeColor)
                txtCancel.setTextColor(themeColor)
                ThemeColorHelper.applyThemedBackground(activity, txtOk, R.drawable.rounded_ok_button)
                // The Cancel and OK listeners both receive the dialog instance; OK also receives
                // both holders, so it sees whatever the pickers last wrote.
                txtCancel.setOnClickListener(DialogButtonListener(activity, txtCancel, dialog, 2))
                txtOk.setOnClickListener(PickerConfirmListener(activity, txtOk, feetValue, inchValue, dialog, 2))

                // Preselect the stored feet value; falls back to the first entry.
                val feetOptions = activity.resources.getStringArray(R.array.height_feet)
                // The loop compares each entry with heightFeet followed by the str_short_ft
                // string. For example, heightFeet "5" matches the entry equal to "5" plus that
                // suffix, and that entry's index becomes the preselection.
                val feetCount = feetOptions.size
                var feetIndex = 0
                while (true) {
                    if (feetIndex >= feetCount) {
                        // If nothing matches, the picker starts at index 0 and feetValue stays
                        // empty.
                        feetIndex = 0
                        break
                    }
                    val feetLabels = activity.resources.getStringArray(R.array.height_feet)
                    if (feetLabels[feetIndex] == activity.heightFeet + activity.resources.getString(R.string.str_short_ft)) {
                        feetValue.element = activity.heightFeet
                        break
                    }
                    feetIndex++
                }

                // Preselect the stored inch value; falls back to the first entry.
                val inchOptions = activity.resources.getStringArray(R.array.height_inch)
                val inchCount = inchOptions.size
                var inchIndex = 0
                while (true) {
                    if (inchIndex >= inchCount) {
                        inchIndex = 0
                        break
                    }
                    val inchLabels = activity.resources.getStringArray(R.array.height_inch)
                    // Inch labels are built with a literal "in" rather than a string resource, so
                    // heightInch "7" matches only the entry "7in".
                    if (inchLabels[inchIndex] == activity.heightInch + "in") {
                        inchValue.element = activity.heightInch
                        break
                    }
                    inchIndex++
                }

                val feetPicker = dialogView.findViewById<View>(R.id.numberPicker1) as NumberPicker
                feetPicker.minValue = 0
                val feetValues = activity.resources.getStringArray(R.array.height_feet)
                // The range runs from 0 to size − 1, so each displayed entry maps to exactly one
                // picker index.
                feetPicker.maxValue = feetValues.size - 1
                feetPicker.displayedValues = activity.resources.getStringArray(R.array.height_feet)
                // The listeners are attached only after the preselection, so setting this value
                // leaves the holder with the matched stored value.
                feetPicker.value = feetIndex
                val inchPicker = dialogView.findViewById<View>(R.id.numberPicker2) as NumberPicker
                inchPicker.minValue = 0
                val inchValues = activity.resources.getStringArray(R.array.height_inch)
                inchPicker.maxValue = inchValues.size - 1
                inchPicker.displayedValues = activity.resources.getStringArray(R.array.height_inch)
                inchPicker.value = inchIndex
                // HeightPickerListener action 0 stores index + 1 and action 1 stores the index
                // itself. For example, feet index 4 gives "5" and inch index 7 gives "7".
                feetPicker.setOnValueChangedListener(HeightPickerListener(0, feetValue))
                inchPicker.setOnValueChangedListener(HeightPickerListener(1, inchValue))
            }
            1 -> activity.editCalories()
            2 -> {
                // The `!!` throws NullPointerException if the save view has not been set on the
                // activity.
                val txtSave = activity.txtSave!!
                activity.hapicPerform(txtSave)
                activity.saveProfile(true)
            }
            else -> {
                val txtInfo = activity.txtInfo!!
                activity.hapicPerform(txtInfo)
                val intent = Intent("android.intent.action.VIEW")
                // If no installed app can handle ACTION_VIEW for this URL, startActivity throws
                // ActivityNotFoundException.
                intent.data = Uri.parse(AppConstants.activityLevelHelpUrl)
                activity.startActivity(intent)
            }
        }
    }
}
