/*
 * Restartable body that redraws one of two screens with the arguments it was built with. The
 * public constructor taking the detail view model sets kind 1, which leads to
 * Widgets.renderDetailScreen. The one taking FastingViewModel3 sets kind 0, which leads to
 * ComposeUtils.renderScreen. Because kind is fixed by the constructor chosen, the cast of
 * viewModel in renderScreen matches its type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import androidx.lifecycle.ViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import compose.ComposeUtils
import fasting.FastingViewModel3
import fasting.FastingViewModel2 as ScreenViewModel
import widgets.Widgets

class ScreenContent private constructor(
    val kind: Int,
    val viewModel: ViewModel,
    val app: CaloryApplication,
    val activity: BaseActivity,
    val startTime: Long,
    val endTime: Long,
    val limit: Long,
    val flags: Int
) : (Any?, Any?) -> Any? {
    constructor(
        viewModel: ScreenViewModel,
        app: CaloryApplication,
        activity: BaseActivity,
        startTime: Long,
        endTime: Long,
        limit: Long,
        flags: Int
    ) : this(1, viewModel, app, activity, startTime, endTime, limit, flags)

    /**
     * The parameter order differs from the other constructor: here app comes after limit.
     */
    constructor(
        viewModel: FastingViewModel3,
        activity: BaseActivity,
        startTime: Long,
        endTime: Long,
        limit: Long,
        app: CaloryApplication,
        flags: Int
    ) : this(0, viewModel, app, activity, startTime, endTime, limit, flags)

    /**
     * Each screen receives the stored flags with bit 0 set, passed through updateChangedFlags,
     * rather than the changed argument.
     */
    fun renderScreen(composer: Composer2, changed: Int) {
        when (kind) {
            0 -> ComposeUtils.renderScreen(
                viewModel as FastingViewModel3, activity, startTime, endTime, limit, app, composer,
                updateChangedFlags(flags or 0b1)
            )

            else -> Widgets.renderDetailScreen(
                viewModel as ScreenViewModel, app, activity, startTime, endTime, limit, composer,
                updateChangedFlags(flags or 0b1)
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderScreen(p1 as Composer2, (p2 as Number).toInt())
        return Unit
    }
}
