package app.calory.dialog

import android.app.Dialog
import android.view.View
import com.ralvotia.calory.activity.BaseActivity

/** A dialog's cancel button: gives haptic feedback on the button, then closes the dialog. */
class DialogButtonListener(
    private val activity: BaseActivity,
    private val button: View,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.hapicPerform(button)
        dialog.dismiss()
    }
}
