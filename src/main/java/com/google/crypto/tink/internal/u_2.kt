package com.google.crypto.tink.internal

import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose helper (a merged class that the decompiler placed in Tink's package): resolveDefaults(style,
 * direction), the text style with every unset attribute given its default, and FontFamily(typeface).
 */
object u_2 {
    @JvmStatic
    fun c0(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    /** The font family of one Android typeface. */
    @JvmStatic
    fun f(typeface: Typeface): FontFamily = FontFamily(typeface)
}
