/*
 * Keeps the weight graph section's arguments so that invoke can call
 * WeightTrackingScreensKt.GraphSection again with the same values when the composer restarts it.
 */
package lambdas

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.model.weight.ProgressViewModel
import app.model.weight.WeightTrackingGraphModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import mivaro.WeightTrackingScreensKt

/** Recomposes the weight graph section with the same arguments. */
class GraphRestart(
    private val appData: CaloryApplication,
    private val viewModel: ProgressViewModel,
    private val graphModel: WeightTrackingGraphModel,
    private val activity: BaseActivity,
    private val compactLayout: Boolean,
    private val allTime: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is not read. The stored changed is or-ed with 1 before
     * updateChangedFlags, so a stored 0b110 is passed in as 0b111. Defaults goes through as
     * stored.
     */
    override fun invoke(composer: Composer, force: Int) =
        WeightTrackingScreensKt.GraphSection(appData, viewModel, graphModel, activity, compactLayout, allTime, composer, updateChangedFlags(changed or 1), defaults)
}
