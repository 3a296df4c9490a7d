/*
 * Holds the arguments of one CoroutineUtils.LabelTextStyle call and repeats that call whenever it
 * is invoked with a composer.
 */
package app.ui2

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import widgets.CoroutineUtils

class LabelRenderer(
    val length: Int,
    val spanStyleIndex: Long,
    val changed: Int
) : kotlin.jvm.internal.l_2(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer2; (p2 as Number).toInt()
        // Sets bit 1 on the stored flags before updateChangedFlags, as the other renderers do.
        val changedFlags = updateChangedFlags(changed or 1)
        // The argument order differs from the fields: length, flags, spanStyleIndex, then
        // composer.
        CoroutineUtils.LabelTextStyle(length, changedFlags, spanStyleIndex, composer)
        return Unit
    }
}
