/*
 * The captured fill value, the two Long values, the application and the flags are kept so Compose
 * can replay the call. invoke takes the Composer from p1.
 */
package app.calory.tasks

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags as adjustChangedFlags
import com.ralvotia.calory.utils.CaloryApplication
import app.calory.tasks.HydrationScreensKt.drawHydrationSummary

/**
 * Recomposition callback that calls [drawHydrationSummary] again with the captured arguments.
 */
class ScreenContentLambda(
    val fill: Float,
    val toFill: Long,
    val app: CaloryApplication,
    val it: Long,
    val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer2
        (p2 as Number).toInt()
        // "changed or 1" sets the lowest bit before adjustChangedFlags; for example, 6 becomes 7.
        drawHydrationSummary(fill, toFill, app, it, composer, adjustChangedFlags(changed or 1))
    }
}
