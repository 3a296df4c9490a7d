/*
 * Holds the arguments for the function imported as WeightLogContent and calls it when invoked with
 * a composer. The changed argument passed to invoke is ignored. Instead, the stored changedFlags
 * are ORed with 1 and passed through updateChangedFlags.
 */
package app.weight.compose

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import androidx.compose.ui.Modifier as Modifier2
import app.model.weight.ProgressViewModel
import mivaro.WeightLogScreens.WeightLogRow as WeightLogContent
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication

class WeightLogContentLambda(
    val modifier: Modifier2,
    val activity: BaseActivity,
    val application: CaloryApplication,
    val time: Long,
    val weightLog: WeightLog,
    val weight: Float,
    val viewModel: ProgressViewModel,
    val changedFlags: Int
) : ((Composer2, Int) -> Unit) {
    override fun invoke(composer: Composer2, changed: Int) = WeightLogContent(modifier, activity, application, time, weightLog, weight, viewModel, composer, updateChangedFlags(changedFlags or 1))
}
