/*
 * Wraps one log row, either a fasting log or a weight log, as a three-argument body that can be
 * handed to a composable. Each public constructor fixes kind together with the concrete item and
 * view model types. content branches on kind, builds a background lambda and a SwipeDismissContent
 * body from the same captured fields, and passes both, with the shared navigator, to one call. The
 * casts in content rely on that pairing: kind 0 always holds a FastingLogDataModel and a
 * FastingViewModel3, and kind 1 a WeightLog and a ProgressViewModel.
 */
package app.draw

import androidx.lifecycle.ViewModel

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication

import app.ui.log.r1_2

import lambdas.DismissStateLambda

import androidx.compose.material3.SwipeToDismissBoxState

import fasting.FastingViewModel3

import app.model.weight.ProgressViewModel

/**
 * AnimatedVisibility content: a swipe-to-dismiss box around the fasting log
 * item (kind 0) or the weight log item (kind 1).
 */
class AnimatedLogContent private constructor(
    val kind: Int,
    val navigator: SwipeToDismissBoxState,
    val activity: BaseActivity,
    val app: CaloryApplication,
    val nav: androidx.compose.ui.Modifier,
    val entryId: Long,
    val item: Any?,
    val viewModel: ViewModel,
) : qm.c_2<Any?, Any?, Any?, Any?> {
    /**
     * Weight-log constructor. It sets kind to 1, so content later casts item to WeightLog and
     * viewModel to ProgressViewModel.
     */
    constructor(
        navigator: SwipeToDismissBoxState,
        activity: BaseActivity,
        app: CaloryApplication,
        nav: androidx.compose.ui.Modifier,
        entryId: Long,
        item: WeightLog,
        viewModel: ProgressViewModel,
    ) : this(
        kind = 1,
        navigator = navigator,
        activity = activity,
        app = app,
        nav = nav,
        entryId = entryId,
        item = item,
        viewModel = viewModel,
    )

    /**
     * Fasting-log constructor with a different parameter order. The item and view model types
     * select this overload, and it sets kind to 0.
     */
    constructor(
        navigator: SwipeToDismissBoxState,
        nav: androidx.compose.ui.Modifier,
        activity: BaseActivity,
        item: FastingLogDataModel,
        viewModel: FastingViewModel3,
        app: CaloryApplication,
        entryId: Long,
    ) : this(
        kind = 0,
        navigator = navigator,
        activity = activity,
        app = app,
        nav = nav,
        entryId = entryId,
        item = item,
        viewModel = viewModel,
    )

    /**
     * invoke casts its arguments and calls this method, which only picks the row variant and
     * forwards the captured fields.
     */
    fun content(scope: b1.k0_2, composer: v1.m_2) {
        // Both branches pass this same modifier to the outer call. The caller's nav modifier
        // reaches only the inner lambdas.
        val modifier = h2.n_2.b
        // The private constructor is reachable only through the two constructors above, so kind is
        // 0 or 1 and else means the weight row.
        when (kind) {
            0 -> {
                // The fasting row's background lambda captures navigator and nav.
                val background = lf.a_2.j0(composer, -784523379, r1_2(5, navigator, nav))
                // The two false flags and the trailing 200112 and 16 are identical in both
                // branches. The rows differ only in their background and content lambdas.
                androidx.compose.material3.a_2.a(
                    navigator,
                    background,
                    modifier,
                    false,
                    false,
                    lf.a_2.j0(
                        composer,
                        1127127441,
                        SwipeDismissContent(
                            nav,
                            activity,
                            item as FastingLogDataModel,
                            viewModel as FastingViewModel3,
                            app,
                            entryId,
                        ),
                    ),
                    composer,
                    200112,
                    16,
                )
            }
            else -> {
                // The weight row's background is a DismissStateLambda over navigator, activity and
                // app, and does not use nav.
                val background = lf.a_2.j0(composer, 1640295872, DismissStateLambda(navigator, activity, app, 5))
                // The content lambda gets the fields in the order of SwipeDismissContent's weight
                // constructor, with entryId before item.
                androidx.compose.material3.a_2.a(
                    navigator,
                    background,
                    modifier,
                    false,
                    false,
                    lf.a_2.j0(
                        composer,
                        -959854276,
                        SwipeDismissContent(
                            nav,
                            activity,
                            entryId,
                            item as WeightLog,
                            app,
                            viewModel as ProgressViewModel,
                        ),
                    ),
                    composer,
                    200112,
                    16,
                )
            }
        }
    }

    /**
     * Throws ClassCastException unless scope and composer are exactly the expected types. The
     * changed argument is not passed on.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content(scope as b1.k0_2, composer as v1.m_2)
        return Unit
    }
}
