/*
 * Compose replays one of two composables with the captured application, id and flags: case 0
 * redraws drawSectionText, and any other case redraws CoroutineUtils.drawLabel.
 */
package app.calory.tasks

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags as adjustChangedFlags
import app.helpers.CoroutineUtils
import app.calory.tasks.HydrationScreensKt.drawSectionText
import com.ralvotia.calory.utils.CaloryApplication

class ContentLambda(
    val ctx: CaloryApplication,
    val id: String,
    val changed: Int,
    val case: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer2
        (p2 as Number).toInt()

        when(case){
            // "changed or 1" sets the lowest bit of the captured flags before adjustChangedFlags;
            // for example, 4 becomes 5.
            0 -> drawSectionText(ctx, id, composer, adjustChangedFlags(changed or 1))
            else -> CoroutineUtils.drawLabel(ctx, id, composer, adjustChangedFlags(changed or 1))
        }

    }
}
