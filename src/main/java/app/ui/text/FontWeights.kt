package app.ui.text

import androidx.compose.ui.text.font.FontWeight

/** Compose's font weights under the names the compiled rows read. */
object FontWeights {
    @JvmField
    val medium: FontWeight = FontWeight.Medium

    @JvmField
    val normal: FontWeight = FontWeight.Normal
}
