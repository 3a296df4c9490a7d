@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

// A packed Size's width (d) and height (b), by the short names that the colour grid reads.

fun Size.Companion.d(packed: Long): Float = Size(packed).width

fun Size.Companion.b(packed: Long): Float = Size(packed).height

/** The box's largest width, in dp. */
fun BoxWithConstraintsScope.c(): Float = maxWidth.value

/** The density's pixels per dp. */
fun Density.a(): Float = density
