/*
 * Wraps one ToggleSettingRow call as a (Composer, Int) function, so the captured arguments are
 * replayed each time the composer invokes it.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.ui.compose.ComposeStateFactory
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** Composes [ComposeStateFactory.ToggleSettingRow] with the captured arguments. */
internal class ActivityTextLambda(
    private val label: String,
    private val onClick: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val app: CaloryApplication,
    private val activity: BaseActivity,
    private val requestCode: Int,
    private val width: Int,
    private val height: Int,
    private val padding: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; the captured padding, with bit 0 forced on by or
        // 1, goes through updateChangedFlags, and flags is passed last.
        ComposeStateFactory.ToggleSettingRow(
            label, onClick, enabled, app, activity, requestCode, width, height, composer, updateChangedFlags(padding or 1), flags,
        )
    }
}
