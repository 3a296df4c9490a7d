package ranges

import androidx.compose.ui.text.TextRange

/** Compose's TextRange factory under the name that the text field's actions call. */
object TextRanges {
    @JvmStatic
    fun range(start: Int, end: Int): TextRange = TextRange(start, end)
}
