@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** The packed value of an Offset, as compiled code reads a boxed one. */
val Offset.a: Long get() = packedValue

/** A pointer change's position, packed. */
val PointerInputChange.c: Long get() = position.packedValue
