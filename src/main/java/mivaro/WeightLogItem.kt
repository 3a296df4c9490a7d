/*
 * Renders one row of the weight log list for the item at the given index: a full-width column
 * holding a padded box with the log's date reformatted for display, followed by a WeightLogRow for
 * the same WeightLog. WeightLogList wraps it and hands it to the lazy list, which calls it with
 * the item scope, the index, the composer and the changed flags. The layouts are emitted by hand
 * on the composer, so the order of group starts, node creation and the two d4.c_2.t calls has to
 * stay as written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivaro

import app.calory.util.CaloryUtils
import app.model.weight.ProgressViewModel
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda
import state.ComposeStateFactory
import util.CoroutineUtils

class WeightLogItem(
    val items: f2.u_2<WeightLog>,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val color: Long,
    val fontSize: Float,
    val viewModel: ProgressViewModel,
    val textColor: Long,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemsIndexed = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as v1.m_2
        val changed = (p4 as Number).toInt()
        // Changed flags: the item is skipped when neither the scope nor the index changed
        var i1 = changed
        // A zero slot in bits 1-3 means the caller gave no information about itemsIndexed, so the
        // composer is asked and 4 or 2 is merged in; bits 4-6 are filled the same way for index,
        // with 32 or 16.
        if ((changed and 0xe) == 0) {
            i1 = (if ((composer as v1.q_2).g(itemsIndexed)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            i1 = i1 or (if ((composer as v1.q_2).e(index)) 32 else 16)
        }
        // The body is skipped only when the masked flags equal exactly 146 (2 + 16 + 128) and D()
        // returns true. For example, changed = 128 with both checks answering false gives 128 | 2
        // | 16 = 146, while changed = 0 can reach only 18, 20, 34 or 36, so the body always runs.
        if ((i1 and 0x2db) != 146 || !((composer as v1.q_2).D())) {
            val item = items[index]
            val fullWidth = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f),
            )
            val itemModifier = itemPlacement(
                itemsIndexed,
                androidx.compose.foundation.layout.a_2.q(
                    fullWidth,
                    0.0f,
                    CoroutineUtils.dimen(5, application),
                    1,
                ),
            )
            val composerImpl = composer as v1.q_2
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = h1.v_2.a(
                h1.j_2.c,
                h2.b_2.q0,
                composerImpl,
            )
            composerImpl.startReplaceableGroup(-1323940314)
            val i2 = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = c3.k_2.b
            val columnContent = androidx.compose.ui.layout.a_2.g(itemModifier)
            // The applier check is done once here and reused for the inner box, since both layouts
            // are emitted on the same composer.
            val z = composerImpl.applier is androidx.compose.runtime.Applier<*>
            if (!z) {
                ComposeStateFactory.invalidApplier()
            }
            composerImpl.startReusableNode()
            // On first composition a new layout node is created with nodeFactory; on recomposition
            // the existing node is reused, so the updates that follow apply to it.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            x7.f_2.t(composerImpl, columnPolicy, c3.k_2.e)
            x7.f_2.t(composerImpl, localMap, c3.k_2.d)
            // The compound key hash is pushed to the node only when the node is new or the
            // remembered hash differs, so the update is not repeated on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != i2) {
                d4.c_2.r(i2, composerImpl, i2, c3.k_2.f)
            }
            d4.c_2.p(0, columnContent, v1.e2_2(composerImpl), composerImpl, 2058660585)
            val boxFullWidth = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f),
            )
            val boxModifier = androidx.compose.foundation.layout.a_2.p(
                boxFullWidth,
                CoroutineUtils.dimen(10, application),
                CoroutineUtils.dimen(5, application),
            )
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = h1.p_2.c(
                h2.b_2.a,
                false,
                composerImpl,
            )
            composerImpl.startReplaceableGroup(-1323940314)
            val i3 = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val boxContent = androidx.compose.ui.layout.a_2.g(boxModifier)
            if (!z) {
                ComposeStateFactory.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            x7.f_2.t(composerImpl, boxPolicy, c3.k_2.e)
            x7.f_2.t(composerImpl, boxLocalMap, c3.k_2.d)
            if (composerImpl.inserting || composerImpl.rememberedValue() != i3) {
                d4.c_2.r(i3, composerImpl, i3, c3.k_2.f)
            }
            d4.c_2.p(0, boxContent, v1.e2_2(composerImpl), composerImpl, 2058660585)
            val stringExtra = item.dtString
            // dtString is parsed with the yyyy-MM-dd pattern, and the resulting calendar is
            // formatted with the MMM dd, yyyy pattern for the label.
            val calendar = CaloryUtils.parseDate(stringExtra, "yyyy-MM-dd")
            val formatDate = CaloryUtils.formatDate("MMM dd, yyyy", calendar)
            val fontSizeDp = CoroutineUtils.dimen(13, application)
            CaloryTextStyles.CaloryText(
                formatDate,
                null,
                fontSizeDp,
                textColor,
                0,
                0,
                CaloryUtils.getMediumFont(application),
                composerImpl,
                2097152,
                50,
            )
            // d4.c_2.t is called once after the date text and once after WeightLogRow, one call
            // for each of the two layouts started above, so its position decides which layout the
            // row lands in.
            d4.c_2.t(composerImpl, false, true, false, false)
            val columnScope = androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f)
            CoroutineUtils.WeightLogRow(
                columnScope,
                activity,
                application,
                color,
                item,
                fontSize,
                viewModel,
                composerImpl,
                2130502,
            )
            d4.c_2.t(composerImpl, false, true, false, false)
        } else {
            (composer as v1.q_2).R()
        }
        return Unit
    }
}
