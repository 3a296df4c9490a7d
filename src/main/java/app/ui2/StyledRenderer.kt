/*
 * Holds the arguments of one CoroutineUtils.StyledContent call and repeats it with whatever
 * composer it is handed, ignoring the int it gets alongside.
 */
package app.ui2

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import widgets.CoroutineUtils
import functions.ComposableContent

class StyledRenderer(
    val color: Long,
    val fontSize: Int,
    val content: ComposableContent,
    val changed: Int,
    val defaults: Int
) : kotlin.jvm.internal.l_2(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer2; (p2 as Number).toInt()
        // Bit 1 is set on the stored changed flags before they pass through updateChangedFlags;
        // defaults goes through unchanged.
        val changedFlags = updateChangedFlags(changed or 1)
        CoroutineUtils.StyledContent(color, fontSize, content, composer, changedFlags, defaults)
        return Unit
    }
}
