/*
 * Supplies the content for one index of a lazy fasting-plan list. Compose calls invoke with the
 * item scope, the index, the composer and the changed flags. The group is skipped when neither the
 * scope nor the index changed and the composer is skipping. Otherwise the plan at that index in
 * items is passed to FastingPlanRows.planRow, together with the shared activity, application, view
 * model, time range and a PlanSelectHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import app.analytics2.FastingPlan as ComposeItem
import app.plans.callbacks.PlanSelectHandler
import app.plans.ui.FastingPlanRows
import androidx.compose.ui.unit.Density as FastingPlanItem
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingPlanViewModel2
import kotlin.jvm.internal.Lambda

@Suppress("USELESS_CAST", "MagicNumber")
// Lazy list item content that renders one fasting plan row.
class FastingPlanListLambda(
    val items: Array<Any?>,
    val activity: FastingPlanListActivity,
    val application: CaloryApplication,
    val controller: FastingPlanViewModel2,
    val startMillis: Long,
    val endMillis: Long,
    val listState: FastingPlanItem,
    val onSelect: Function1<*, *>
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(parent: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val scope = parent as androidx.compose.foundation.lazy.a_2?
        val position = (index as Number).toInt()
        val composer2 = composer as Composer2
        val flags = (changed as Number).toInt()
        var code = flags
        // Bits 0xe hold what the caller already knows about the scope. When they are zero, the
        // composer is asked and adds 4 if the scope changed or 2 if not; bits 0x70 work the same
        // way for the position, using 32 and 16.
        if ((flags and 0xe) == 0) {
            code = code or if ((composer2 as ComposerImpl2).changed(scope)) 4 else 2
        }
        val outer = if ((flags and 0x70) == 0) {
            code or if ((composer2 as ComposerImpl2).changedInt(position)) 32 else 16
        } else {
            code
        }
        // Example: with flags 0 and nothing changed, outer is 18, and 18 and 0x2db is 18, not 146,
        // so the row is still drawn.
        if ((outer and 0x2db) == 146 && (composer2 as ComposerImpl2).isSkipping()) {
            (composer2 as ComposerImpl2).skipToGroupEnd()
        } else {
            val targetIndex = this.items[position]
            // The element must be a non-null FastingPlan, or this cast throws.
            val target = targetIndex as ComposeItem
            val host = this.activity
            val app = this.application
            FastingPlanRows.planRow(
                host,
                target,
                app,
                controller,
                startMillis,
                PlanSelectHandler(listState, app, target, onSelect, host, 1),
                endMillis,
                composer2,
                4616
            )
        }
        return Unit
    }
}
