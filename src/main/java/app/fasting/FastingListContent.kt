/*
 * Draws one entry of the fasting list. invoke records which of the item scope and row index
 * changed, and skips when the composer allows it. Otherwise it reads the BodyStatusDataModel at
 * that index and derives one color from its body status. It then calls
 * BodyStatusCharts.BodyStatusComponents with a circle and a line in that color, and a
 * FastingItemContent card as nested content. items is the list snapshot LazyListBuilder took, so
 * index stays below the size that builder reported.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import charts.BodyStatusCharts
import com.ralvotia.calory.utils.CaloryApplication
import compose.ComposeUtils
import fasting.BodyStatusDataModel
import fasting.FastingViewModel2
import app.draw.CircleParameters
import app.draw.LineParameters
import app.draw.StrokeParameters
import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem
import app.flow.MutableStateHolder
import java.util.ArrayList

class FastingListContent(
    items: ArrayList<*>,
    val itemWidth: Float,
    val itemHeight: Float,
    val app: CaloryApplication,
    val time: Long,
    val viewModel: FastingViewModel2,
    val plan: FastingPlanItem,
    val selection: MutableStateHolder
) : (Any?, Any?, Any?, Any?) -> Any? {
    val items: List<*> = items

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer2
        val flags = (p4 as Number).toInt()
        var scope = composer as ComposerImpl2

        // Bits 0xe describe the item scope and 0x70 the index, and each is filled only when the
        // caller left it zero. Example: flags 0 with the same scope and a new index give 2 or 32 =
        // 34; 34 and 0x2db is 34, not 146, so the row is recomposed.
        var effectiveFlags = if ((flags and 0xe) == 0) {
            (if (scope.changed(lazyScope)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x70) == 0) {
            effectiveFlags = effectiveFlags or (if (scope.changedInt(index)) 32 else 16)
        }

        if ((effectiveFlags and 0x2db) == 146 && scope.skipping) {
            scope.skipToGroupEnd()
            return Unit
        }
        val item = items[index] as BodyStatusDataModel
        val paramFlags = effectiveFlags and 0x70 or (effectiveFlags and 0xe)
        val status = item.bodyStatus
        // The circle fill, circle stroke and line all share this parsed color, so one colorCode
        // change recolors the whole entry.
        val color = ComposeUtils.parseColor(status.colorCode())
        val context = scope.consume(LocalContext) as Context
        val circle = CircleParameters(
            itemWidth,
            color,
            StrokeParameters(
                1f,
                color
            ),
            status.iconResId()
        )
        // The line parameters are built inside their own replaceable group, and this start must
        // stay paired with the endGroup call below.
        scope.startReplaceableGroup(123242146)
        val line = LineParameters(6f, color)
        scope.endGroup(false)
        BodyStatusCharts.BodyStatusComponents(
            context,
            item,
            circle,
            line,
            25,
            30,
            itemHeight,
            app,
            ComposeUtils.composableLambda(
                scope,
                -559274534,
                FastingItemContent(item, time, app, viewModel, plan, selection, index)
            ),
            scope,
            paramFlags shr 3 and 0x70 or 0x7036008,
            0
        )
        return Unit
    }
}
