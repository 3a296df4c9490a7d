package app.ui.log

import androidx.compose.runtime.Composer
import app.calory.tasks.HydrationScreensKt
import app.flow.updateChangedFlags
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** The restart of the Health Connect menu ([kind] 6): composes it again with the captured arguments. */
class AppScreenRestart(
    private val app: CaloryApplication,
    private val activity: BaseActivity,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        HydrationScreensKt.drawHealthConnectMenu(app, activity, composer, updateChangedFlags(this.changed or 1))
}
