@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o3

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Compose text's font weights under the short names that compiled code reads: [f] the normal weight. */
object c0_2 {
    @JvmField
    val f: FontWeight = FontWeight.Normal
}

/** The FontStyle of [value] (0 normal, 1 italic). */
fun y_2(value: Int): FontStyle = FontStyle(value)

/** The FontSynthesis of [value] (its flags). */
fun z_2(value: Int): FontSynthesis = FontSynthesis(value)
