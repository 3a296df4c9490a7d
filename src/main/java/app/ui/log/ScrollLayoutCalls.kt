@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.log

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** The scroll container's semantics lambda (mode 1 of the merged one). */
typealias ScrollSemanticsLambda = CalorySyncAction

/** The scroll state's own interaction source, that its scrollable emits drags on. */
val ScrollState.c: MutableInteractionSource get() = internalInteractionSource

/** The overscroll effect's modifier, that draws the effect. */
fun OverscrollEffect.a(): Modifier = effectModifier

/** then(other), under the name that compiled code calls. */
fun Modifier.j(other: Modifier): Modifier = then(other)

/** A scroll container's clip, that leaves room for shadows across the scroll axis. */
object ClipScrollModifiers {
    @JvmField
    val vertical: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)

    @JvmField
    val horizontal: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)
}
