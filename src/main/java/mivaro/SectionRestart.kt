/*
 * Restarts one section of the weight tracking screen when Compose recomposes it: the captured
 * arguments are replayed into the section that kind picks, with bit 1 set in the saved changed
 * flags before they are updated.
 */
package mivaro

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.model.weight.ProgressViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** Recomposes one weight section with the same arguments: [kind] 0 the all-time section, 1 the last 14 days. */
class SectionRestart(
    private val appData: CaloryApplication,
    private val viewModel: ProgressViewModel,
    private val activity: BaseActivity,
    private val compactLayout: Boolean,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Any kind other than 0 falls through to the last-14-days section, so a kind of 2 also
        // draws it.
        if (kind == 0) {
            WeightTrackingScreensKt.AllTimeSection(appData, viewModel, activity, compactLayout, composer, updateChangedFlags(changed or 1))
        } else {
            WeightTrackingScreensKt.Last14DaysSection(appData, viewModel, activity, compactLayout, composer, updateChangedFlags(changed or 1))
        }
    }
}
