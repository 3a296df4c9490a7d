/*
 * Captures every argument of one visibility call so the call can be replayed later as a
 * two-argument composable lambda taking a composer and an Int. invoke casts those two arguments
 * and hands the composer to renderContent, which picks the row or column variant by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer as Composer2
import androidx.compose.animation.EnterTransition as EnterSpec
import androidx.compose.animation.ExitTransition as ExitSpec
import androidx.compose.foundation.layout.ColumnScope as ColumnScope2
import androidx.compose.foundation.layout.RowScope as RowScope2
import app.flow.updateChangedFlags
import functions.ComposableContent
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier as Modifier2
import visibility.VisibilityFunctions

/**
 * target must be a RowScope when kind is 0 and a ColumnScope for any other kind, or the cast in
 * renderContent fails.
 */
class ButtonContentRenderer(
    val target: Any?,
    val colors: Boolean,
    val widthModifier: Modifier2,
    val heightModifier: EnterSpec,
    val label: ExitSpec,
    val text: String,
    val lambda: ComposableContent,
    val flags: Int,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                renderContent(p1 as Composer2, (p2 as Number).toInt())
                return unit
            }
            else -> {
                renderContent(p1 as Composer2, (p2 as Number).toInt())
                return unit
            }
        }
    }

    /**
     * The Int parameter is not forwarded. The callee gets the stored flags with bit 0 set and
     * passed through updateChangedFlags, plus changedFlags unchanged.
     */
    fun renderContent(m: Composer2, i: Int) {
        val kind = this.kind
        val flags = this.flags
        val target = this.target
        when (kind) {
            0 -> VisibilityFunctions.rowVisibility(
                target as RowScope2, colors, widthModifier, heightModifier, label, text, lambda, m,
                updateChangedFlags(flags or 1), changedFlags
            )
            else -> VisibilityFunctions.columnVisibility(
                target as ColumnScope2, colors, widthModifier, heightModifier, label, text, lambda, m,
                updateChangedFlags(flags or 1), changedFlags
            )
        }
    }

}
