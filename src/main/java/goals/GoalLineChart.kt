package goals

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import com.ralvotia.calory.R
import com.ralvotia.calory.model.history.graphmodel.GoalLineModel
import unnamed.TimeRange

/**
 * The calorie goals behind the history's bars: one dashed line a bar wide at each day's goal, on
 * the chart's vertical scale ([maxValue] at the top), so the bars show against the goal they had.
 */
object GoalLineChart {
    @Composable
    fun GoalLines(goals: List<GoalLineModel>, modifier: Modifier, maxValue: Int) {
        val color = colorResource(R.color.grayColor)
        Canvas(modifier) {
            if (goals.isEmpty() || maxValue <= 0) return@Canvas
            val slot = size.width / goals.size
            goals.forEachIndexed { index, goal ->
                val y = size.height * (1f - (goal.goalvalue / maxValue).toFloat().coerceIn(0f, 1f))
                drawLine(
                    color, Offset(slot * index, y), Offset(slot * (index + 1), y), strokeWidth = 2f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f))
                )
            }
        }
    }

    /** [GoalLines] for code that drives the composer by hand; the period only picks the bars' slots, one per goal. */
    @JvmStatic
    fun render(goals: ArrayList<GoalLineModel>, modifier: Modifier, maxValue: Int, @Suppress("UNUSED_PARAMETER") period: TimeRange,
               @Suppress("UNUSED_PARAMETER") animate: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { GoalLines(goals, modifier, maxValue) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
