/*
 * Draws one section of the weight tracking screen: kind 0 renders AllTimeSection and any other
 * kind renders Last14DaysSection, both with the same application, view model, activity and showBar
 * flag.
 */
package mivaro

import app.model.weight.ProgressViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer as m_2
import app.flow.r_2
import mivaro.WeightTrackingScreensKt.AllTimeSection
import mivaro.WeightTrackingScreensKt.Last14DaysSection

class WeightTrackingContent(
    val application: CaloryApplication,
    val viewModel: ProgressViewModel,
    val activity: BaseActivity,
    val showBar: Boolean,
    val flags: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    /**
     * The composer's i argument is ignored; the flags passed on come from the constructor with bit
     * 0 forced on, so flags 0 becomes 1 and flags 6 becomes 7 before r_2.m is applied.
     */
    fun content(composer: m_2, i: Int) {
        val requiredFlags = flags
        when (kind) {
            0 -> AllTimeSection(
                application,
                viewModel,
                activity,
                showBar,
                composer,
                r_2.m(requiredFlags or 1),
            )

            else -> Last14DaysSection(
                application,
                viewModel,
                activity,
                showBar,
                composer,
                r_2.m(requiredFlags or 1),
            )
        }
    }
}
