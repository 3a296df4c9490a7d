package app.ui.log

import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Runs on the UI thread once a stored log has been updated (ActionDispatcher's log update): the
 * app's data is refreshed and the screens reload to show the changed entry.
 */
class LabelUpdater(val isSaveDate: Boolean, val application: CaloryApplication, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        CaloryUtils.reloadWithDelay(true)
    }
}
