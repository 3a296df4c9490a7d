/*
 * Holds the arguments for the function imported as WeightLogScreen and calls it when invoked with
 * a composer. The changed argument passed to invoke is ignored. Instead, the stored changedFlags
 * are ORed with 1 and passed through updateChangedFlags.
 */
package app.weight.compose

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import graph.WeightGraph.chart as WeightLogScreen
import androidx.compose.ui.Modifier as Modifier2
import app.model.weight.ProgressViewModel
import app.model.weight.WeightTrackingGraphModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

class WeightLogScreenLambda(
    val graphModel: WeightTrackingGraphModel,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val enabled: Boolean,
    val viewModel: ProgressViewModel,
    val modifier: Modifier2,
    val visible: Boolean,
    val changedFlags: Int
) : ((Composer2, Int) -> Unit) {
    override fun invoke(composer: Composer2, changed: Int) = WeightLogScreen(graphModel, application, activity, enabled, viewModel, modifier, visible, composer, updateChangedFlags(changedFlags or 1))

}
