package app.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A text style as the compiled fields build it: [color] (packed), [fontSize], [fontFamily] and [textAlign]
 * (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end). [letterSpacing], [lineHeight] and [defaults] are the
 * compiled call's; the style keeps their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle2(color: Long, fontSize: TextUnit, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Any?, defaults: Int): TextStyle =
    TextStyle(
        color = Color(color.toULong()),
        fontSize = fontSize,
        fontFamily = fontFamily,
        textAlign = when (textAlign) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            6 -> TextAlign.End
            else -> TextAlign.Start
        }
    )
