/*
 * Lets code that holds a Composer draw Material 3 Text. text takes every Text parameter in a flat
 * or untyped form and picks the default for each one whose defaults bit is set. It casts the rest
 * to Text's types and calls Text through call. TextKt2 and t3_2 forward to it.
 */
package app.permission.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Material's Text for a hand-driven composer. A set bit of [defaults] takes that parameter's
 * default, counting from the text at bit 0 (bit 1 modifier, 2 colour, 3 size, 4 style, 5 weight,
 * 6 family, 7 letter spacing, 8 decoration, 9 alignment, 10 line height, 11 overflow, 12 wrapping,
 * 13 max lines, 14 min lines, 15 layout callback, 16 text style).
 */
object TextComposable {
    /**
     * color holds a Compose Color's raw bits; letterSpacing and lineHeight hold a TextUnit's
     * packed bits. A null modifier, onTextLayout or style falls back to its default as a set bit
     * would. changed and changed1 are not read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // For example, defaults 6 (binary 110) gives the default modifier and colour, while bit 0
        // (the text) is clear.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        composer.call {
            // overflow is matched against the hash codes of Clip, Ellipsis and Visible. With no
            // match it gives Ellipsis, but a set bit 11 gives Clip. A set bit 12 forces softWrap
            // to true. The style default reads LocalTextStyle from the current composition.
            Text(
                text,
                if (default(1) || modifier == null) Modifier else modifier,
                if (default(2)) Color.Unspecified else Color(color.toULong()),
                if (default(3)) TextUnit.Unspecified else fontSize,
                if (default(4)) null else fontStyle as FontStyle?,
                if (default(5)) null else fontWeight as FontWeight?,
                if (default(6)) null else fontFamily as FontFamily?,
                if (default(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                if (default(8)) null else decoration as TextDecoration?,
                if (default(9)) null else textAlign as TextAlign?,
                if (default(10)) TextUnit.Unspecified else TextUnit(lineHeight),
                if (default(11)) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)
                    .firstOrNull { it.hashCode() == overflow } ?: TextOverflow.Ellipsis,
                default(12) || softWrap,
                if (default(13)) Int.MAX_VALUE else maxLines,
                if (default(14)) 1 else minLines,
                if (default(15) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
                if (default(16) || style == null) androidx.compose.material3.LocalTextStyle.current else style as TextStyle
            )
        }
    }

    /**
     * Runs the composable lambda in the caller's composition by calling it as (Composer, Int) with
     * changed 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
