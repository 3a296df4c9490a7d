/*
 * Chooses between the weight log list and an empty-state message, depending on whether items has
 * any entries. With entries, it emits a lazy list with padding built from four dimen values and
 * fills it through WeightLogList; with none, it shows EmptyText with the str_no_weight_log_found
 * string. The two branches use different replaceable group keys, so switching between empty and
 * non-empty replaces the content instead of reusing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivaro

import app.model.weight.ProgressViewModel
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda
import util.CoroutineUtils
import androidx.compose.runtime.ComposerImpl as q_2

class WeightLogListVisibility(
    val items: f2.u_2<WeightLog>,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val color: Long,
    val fontSize: Float,
    val viewModel: ProgressViewModel,
    val textColor: Long,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as b1.k0_2
        val composer = p2 as v1.m_2
        (p3 as Number).toInt()

        val itemsSize = items.size

        if (itemsSize > 0) {
            val composerImpl = composer as q_2
            composerImpl.startReplaceableGroup(778964870)

            val responsiveHorizontalPadding = CoroutineUtils.dimen(16, application)
            val responsiveVerticalPadding = CoroutineUtils.dimen(16, application)
            val listHorizontalPadding = CoroutineUtils.dimen(16, application)
            val listTopPadding = CoroutineUtils.dimen(10, application)

            // The padding values go to h1.d1_2 in the order 16, 10, 16, 16 (listHorizontalPadding,
            // listTopPadding, responsiveHorizontalPadding, responsiveVerticalPadding).
            i1.l_2.a(
                androidx.compose.foundation.layout.d_2.c,
                null,
                h1.d1_2(
                    listHorizontalPadding,
                    listTopPadding,
                    responsiveHorizontalPadding,
                    responsiveVerticalPadding,
                ),
                false,
                null,
                null,
                null,
                false,
                WeightLogList(items, application, activity, color, fontSize, viewModel, textColor),
                composerImpl,
                6,
                250,
            )

            composerImpl.endReplaceableGroup()
        } else {
            val composerImpl = composer as q_2
            composerImpl.startReplaceableGroup(778967117)

            CoroutineUtils.EmptyText(
                application,
                x7.f_2.u(R.string.str_no_weight_log_found, composerImpl),
                composerImpl,
                8,
            )

            composerImpl.endReplaceableGroup()
        }

        return Unit
    }
}
