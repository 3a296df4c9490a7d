package charts

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics2.BodyStatusEvent
import app.draw.CircleParameters
import app.draw.LineParameters
import com.ralvotia.calory.utils.CaloryApplication
import composeutil.unchecked
import fasting.BodyStatusDataModel

/** The body-status timeline of another version's status list. */
object BodyStatusCharts {
    /**
     * One step of the timeline: on the left the state's circle ([circle]: radius, fill, stroke and icon) over the
     * line to the next step ([line], at least [minLineHeight] high), [gap] dp from the step's [content] (the card,
     * handed its box and modifier), which keeps [bottomSpace] below it. The step of the last state ([item] not
     * followed by another) draws no line. [context] and [app] are the screen's.
     */
    @JvmStatic
    fun BodyStatusComponents(
        context: Context, item: BodyStatusDataModel, circle: CircleParameters, line: LineParameters, gap: Int,
        bottomSpace: Int, minLineHeight: Float, app: CaloryApplication, content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        val last = item.bodyStatus.ordinal == BodyStatusEvent.values().size - 1
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            Column(Modifier.width((circle.radius * 2).dp).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(Modifier.size((circle.radius * 2).dp), contentAlignment = Alignment.Center) {
                    val stroke = circle.stroke
                    Canvas(Modifier.size((circle.radius * 2).dp)) {
                        drawCircle(Color(circle.backgroundColor.toULong()))
                        if (stroke != null) drawCircle(Color(stroke.color.toULong()), style = Stroke(stroke.width.dp.toPx()))
                    }
                    val icon = circle.icon
                    if (icon != null) Icon(painterResource(icon), null, Modifier.size(circle.radius.dp), tint = Color.White)
                }
                if (!last) {
                    Canvas(Modifier.width(line.strokeWidth.dp).weight(1f).heightIn(min = minLineHeight.dp)) {
                        drawLine(Color(line.color.toULong()), center.copy(y = 0f), center.copy(y = size.height), line.strokeWidth.dp.toPx())
                    }
                }
            }
            Box(Modifier.weight(1f).padding(start = gap.dp, bottom = bottomSpace.dp)) {
                content.unchecked<@Composable BoxScope.(Modifier) -> Unit>()(this, Modifier)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
