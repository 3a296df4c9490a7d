/*
 * Captures the arguments of one WeightCards.weightHeader call, including the weight summary, its
 * formatter and three click callbacks, and replays that call whenever the composer invokes it.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.model.weight.ProgressViewModel
import app.model.weight.WeightInfoDataModel
import header.WeightHeaderKt as WeightCards
import com.ralvotia.calory.utils.CaloryApplication

/** Composes [WeightCards.render] with the captured arguments. */
internal class SummaryCardLambda(
    private val startValue: Long,
    private val endValue: Long,
    private val app: CaloryApplication,
    private val onClickA: () -> Unit,
    private val onClickB: () -> Unit,
    private val onClickC: () -> Unit,
    private val title: String,
    private val summary: WeightInfoDataModel,
    private val formatter: ProgressViewModel,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The arguments pass through in captured order. Only the flags change, gaining bit 0
        // through or 1 before updateChangedFlags, while the incoming changed is unused.
        WeightCards.weightHeader(
            startValue,
            endValue,
            app,
            onClickA,
            onClickB,
            onClickC,
            title,
            summary,
            formatter,
            composer,
            updateChangedFlags(flags or 1),
        )
    }
}
