package app.calory.picker

import android.app.Dialog
import android.view.View
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.ProfileActivity
import kotlin.jvm.internal.Ref

/**
 * The profile's height picker OK button: closes the dialog and, when a height was picked, keeps its feet
 * and inches on the profile screen and shows it as "5 ft 7 in" (the screen saves it with the profile).
 */
class PickerConfirmListener(
    private val activity: ProfileActivity,
    private val button: View,
    private val feet: Ref.ObjectRef<String>,
    private val inches: Ref.ObjectRef<String>,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.hapicPerform(button)
        dialog.dismiss()
        if (feet.element.isNullOrEmpty()) return
        activity.feetValue = feet.element
        activity.inchesValue = inches.element.ifEmpty { "0" }
        val heightText = "${activity.feetValue} ${activity.resources.getString(R.string.str_short_ft)} " +
            "${activity.inchesValue} ${activity.resources.getString(R.string.str_short_in)}"
        activity.heightInText!!.text = heightText
        activity.heightEdit!!.setText(heightText)
    }
}
