package app.calory.tasks

import android.view.View
import com.ralvotia.calory.activity.settings.ProfileActivity

/**
 * The profile screen's edit fields: taking focus shows Done (kind 0 the name, which then may be
 * saved; kind 1 the calorie goal; kind 2 the target weight); the calorie goal is committed when its
 * field loses focus.
 */
class FocusListener(val activity: ProfileActivity, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (kind == 0) {
                activity.calorieEditPending = true
            }
            activity.doneText?.visibility = View.VISIBLE
        } else if (kind == 1) {
            activity.savePaceValue()
        }
    }
}
