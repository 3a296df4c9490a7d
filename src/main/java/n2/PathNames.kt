package n2

import androidx.compose.ui.graphics.AndroidPath

/** Compose's platform path under the name that compiled code spells out, with its calls' short names. */
typealias h_2 = AndroidPath

/** The platform path that it wraps. */
val AndroidPath.a: android.graphics.Path get() = internalPath

/** lineTo(x, y). */
fun AndroidPath.b(x: Float, y: Float) = lineTo(x, y)

/** moveTo(x, y). */
fun AndroidPath.c(x: Float, y: Float) = moveTo(x, y)

/** reset(). */
fun AndroidPath.e() = reset()
