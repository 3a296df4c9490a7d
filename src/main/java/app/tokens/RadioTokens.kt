package app.tokens

import androidx.compose.ui.unit.Dp

/** Material 3's radio-button tokens. */
object RadioTokens {
    /** The radio's outer diameter. */
    val iconSize = Dp(20f)
}
