/*
 * Supplies the box content of one body-status card. invoke casts the box scope, modifier, composer
 * and changed flags, and decides whether it may skip. Otherwise it calls
 * BodyStatusCards.BodyStatusCard with the item, time, app and view model. Two callbacks are bound
 * to this item's index: a ListUpdateLambda, and a SelectIndexAction of kind 0 that marks the model
 * at index as selected in the selection state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.d_2
import app.ui.log.ListUpdateLambda
import cards.BodyStatusCards
import com.ralvotia.calory.utils.CaloryApplication
import fasting.BodyStatusDataModel
import fasting.FastingViewModel2
import androidx.compose.foundation.layout.BoxScope as BoxScope2
import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem
import app.flow.MutableStateHolder
import androidx.compose.ui.Modifier as Modifier2

class FastingItemContent(
    val item: BodyStatusDataModel,
    val time: Long,
    val app: CaloryApplication,
    val viewModel: FastingViewModel2,
    val plan: FastingPlanItem,
    val selection: MutableStateHolder,
    val index: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as BoxScope2
        val modifier = p2 as Modifier2
        val composer = p3 as Composer2
        val flags = (p4 as Number).toInt()

        // Bits 0x70 carry the modifier's state, and the composer is asked only when the caller
        // left them unset: a changed modifier adds 32, an unchanged one 16. Example: flags 0 and a
        // new modifier give 32, and 32 and 0x2d1 is 0, not 144, so the card is drawn.
        val effectiveFlags = if ((flags and 0x70) == 0) {
            flags or (if ((composer as ComposerImpl2).changed(modifier)) 32 else 16)
        } else {
            flags
        }

        // Skip when the modifier is unchanged and the composer allows skipping
        if ((effectiveFlags and 0x2d1) == 144 && (composer as ComposerImpl2).skipping) {
            (composer as ComposerImpl2).skipToGroupEnd()
            return Unit
        }
        BodyStatusCards.BodyStatusCard(
            d_2.c(
                d_2.m(modifier),
                1.0f
            ),
            item,
            time,
            app,
            viewModel,
            ListUpdateLambda(plan, selection, index, 4),
            SelectIndexAction(plan, selection, index, 0),
            composer,
            36864
        )
        return Unit
    }
}
