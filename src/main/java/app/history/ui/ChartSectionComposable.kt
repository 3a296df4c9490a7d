/*
 * Restart lambda for the history chart section. When Compose recomposes the section, it calls
 * historyChartSection again with the view model, both colours, activity, application and animate
 * flag captured when it was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history.ui

import kotlin.Unit as Unit2
import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import composables.ComposeSupport
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.calory.daily.HistoryViewModel

/**
 * Restarts the history chart section with its captured arguments on recomposition.
 */
class ChartSectionRecomposer(
    val viewModel: HistoryViewModel,
    val primaryColor: Long,
    val activity: BaseActivity,
    val application: CaloryApplication,
    val secondaryColor: Long,
    val shouldAnimate: Boolean,
    val changed: Int
) : Lambda<Unit2>(2), Function2<Any?, Any?, Unit2> {
    override fun invoke(composer: Any?, changedFlags: Any?): Unit2 {
        composer as Composer2
        // The changedFlags argument is ignored. Instead, the captured changed value, with bit 0
        // set, goes through updateChangedFlags.
        ComposeSupport.historyChartSection(
            viewModel, primaryColor, activity, application, secondaryColor, shouldAnimate, composer,
            updateChangedFlags(changed or 1)
        )
        return Unit2
    }
}
