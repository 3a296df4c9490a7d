@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui

import composeutil.unchecked
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.unit.IntSize

// Compose's packed values and colour channels by the short calls that the animation converters (ModeSelector) make.

val TransformOrigin.value: Long
    get() = packedValue

val IntSize.value: Long
    get() = packedValue

/** The colour of packed [value] in [space]. */
fun Color.Companion.convert(value: ULong, space: ColorSpace): Color = Color(value).convert(space)

fun Color.Companion.red(color: Color): Float = color.red

fun Color.Companion.green(color: Color): Float = color.green

fun Color.Companion.blue(color: Color): Float = color.blue

fun Color.Companion.alpha(color: Color): Float = color.alpha

/** FontWeight.Normal by the constant name that the min-size modifier reads. */
val androidx.compose.ui.text.font.FontWeight.Companion.NORMAL: androidx.compose.ui.text.font.FontWeight
    get() = Normal

/** The packed value of the size, by the short name that the expand/shrink alignment lambdas read. */
val IntSize.a: Long
    get() = packedValue

/** Consumes the pointer change. */
fun androidx.compose.ui.input.pointer.PointerInputChange.a() = consume()

/** The composed modifier's factory (Modifier, Composer, Int) -> Modifier. */
@Suppress("UNCHECKED_CAST")
val androidx.compose.ui.ComposedModifier.c: Function3<Any?, Any?, Any?, Any?>
    get() = (this.factory as Any).unchecked()

/** This modifier then [other]. */
fun androidx.compose.ui.Modifier.j(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
