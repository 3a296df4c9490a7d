/*
 * Runs Functions.ProgressGrid again with the stored arguments each time it is invoked with a
 * composer, so the call can be repeated later without its first caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import s0.Functions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ProgressGridWrapper(
    val modifier: Modifier,
    val startFraction: Float, val endFraction: Float, val strokeWidth: Float,
    val padding: Float,
    val contentFunction: Function2<Any?, Any?, Any?>,
    val changedFlags: Int, val defaultFlags: Int
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, n2: Any?): Any? {
        val composer = composerArg as Composer
        (n2 as Number).toInt()
        // The second invoke argument is read but not used. The stored changedFlags, with bit 1
        // forced on, go through updateChangedFlags, and defaultFlags pass through unchanged.
        Functions.ProgressGrid(
            this.modifier,
            this.startFraction,
            this.endFraction,
            this.strokeWidth,
            this.padding,
            contentFunction,
            composer,
            updateChangedFlags(this.changedFlags or 1),
            this.defaultFlags
        )
        return Unit
    }

}
