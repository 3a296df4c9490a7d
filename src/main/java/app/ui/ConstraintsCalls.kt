@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Packed Constraints read and copied by the short calls that the min-size layout makes.

fun Constraints.Companion.minWidth(packed: Long): Int = Constraints(packed).minWidth

fun Constraints.Companion.maxWidth(packed: Long): Int = Constraints(packed).maxWidth

fun Constraints.Companion.minHeight(packed: Long): Int = Constraints(packed).minHeight

fun Constraints.Companion.maxHeight(packed: Long): Int = Constraints(packed).maxHeight

/** A copy of [packed] with the given bounds; a set bit of [defaults] keeps that bound (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight). */
fun Constraints.Companion.copy(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
    val c = Constraints(packed)
    return c.copy(
        if (defaults and 1 != 0) c.minWidth else minWidth,
        if (defaults and 2 != 0) c.maxWidth else maxWidth,
        if (defaults and 4 != 0) c.minHeight else minHeight,
        if (defaults and 8 != 0) c.maxHeight else maxHeight
    ).value
}

/** Measures with packed constraints. */
fun Measurable.measure(packed: Long): Placeable = measure(Constraints(packed))
