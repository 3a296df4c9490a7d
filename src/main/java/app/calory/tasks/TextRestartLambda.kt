/*
 * Keeps a section text's application and string so that Compose can compose it again on its own.
 */
package app.calory.tasks

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import com.ralvotia.calory.utils.CaloryApplication

/** The restart of a section text ([kind] 0): composes [HydrationScreensKt.drawSectionText] again. */
class TextRestartLambda(
    private val app: CaloryApplication,
    private val text: String,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Passes the stored flags with the force bit set instead of the incoming changed value.
     */
    override fun invoke(composer: Composer, changed: Int) =
        HydrationScreensKt.drawSectionText(app, text, composer, updateChangedFlags(this.changed or 1))
}
