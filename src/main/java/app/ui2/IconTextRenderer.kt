/*
 * Holds every argument of one CoroutineUtils.IconText call, so that the same call can be made
 * again from a two-argument function that is handed a composer and an int.
 */
package app.ui2

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import androidx.compose.ui.Modifier as Modifier2
import widgets.CoroutineUtils
import functions.ComposableContent

class IconTextRenderer(
    val iconIndex: Long,
    val modifier: Modifier2,
    val flags: Int,
    val action: Function0<*>,
    val content: ComposableContent,
    val changed: Int,
    val defaults: Int
) : kotlin.jvm.internal.l_2(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // p1 must be the Composer and p2 a Number; p2 is cast but its value is ignored, and a
        // wrong type throws ClassCastException.
        val composer = p1 as Composer2; (p2 as Number).toInt()
        // The stored changed flags are used with their lowest bit set, not the int passed in.
        val changedFlags = updateChangedFlags(changed or 1)
        CoroutineUtils.IconText(iconIndex, modifier, flags, action, content, composer, changedFlags, defaults)
        return Unit
    }
}
