package app.calory.tasks

import android.text.Editable
import android.text.TextWatcher
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.activity.settings.ProfileActivity
import unnamed.WeightUnit

/**
 * The profile screen's weight fields (kind 1 the current weight, kind 0 the target): a typed weight
 * is stored in kilograms, as the profile keeps it; one typed in pounds is converted first.
 */
class WeightTextWatcher(val activity: ProfileActivity, val unit: String, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val number = CaloryUtils.stripNonNumeric(CaloryUtils.normalizeNumber(s?.toString() ?: "", true))
        val value = number.toDoubleOrNull() ?: return
        val kg = if (unit == WeightUnit.kg.toString()) value else value / 2.205
        val text = String.format(java.util.Locale.US, "%.1f", kg)
        if (kind == 1) {
            AppStore.setWeight(text, activity.app!!)
        } else {
            AppStore.setWeightTarget(text, activity.app!!)
        }
    }
}
