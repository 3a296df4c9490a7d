package c1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Compose animation's easings under the short names that compiled code reads: [c] is LinearEasing. */
object c0_2 {
    @JvmField
    val c: Easing = LinearEasing
}
