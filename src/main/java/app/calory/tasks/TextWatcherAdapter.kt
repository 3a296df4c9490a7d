package app.calory.tasks

import android.text.Editable
import android.text.TextWatcher
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.activity.settings.ProfileActivity

/**
 * The profile screen's typed text: kind 0 the calorie goal and kind 1 the name wait for Done or
 * leaving the screen; kind 2 stores a height typed in centimetres at once.
 */
class TextWatcherAdapter(val activity: ProfileActivity, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        when (kind) {
            0 -> activity.pendingCalory = CaloryUtils.stripNonNumeric(text)
            1 -> activity.pendingCaloryKey = text
            else -> {
                val cm = CaloryUtils.stripNonNumeric(CaloryUtils.normalizeNumber(text, true))
                if (activity.isCmUnit && cm.toDoubleOrNull() != null) {
                    AppStore.setHeight(cm, activity.app!!)
                }
            }
        }
    }
}
