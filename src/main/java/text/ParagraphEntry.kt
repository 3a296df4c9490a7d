package text

import textlayout.TextLayout

/** One paragraph of a multi-paragraph text: its range in the whole text and the paragraph itself. */
class ParagraphEntry(@JvmField val paragraph: Any, @JvmField val startIndex: Int, @JvmField val endIndex: Int) {
    /** An index of the whole text as an index into this paragraph, clamped to its range. */
    fun toLocalIndex(index: Int): Int = index.coerceIn(startIndex, endIndex) - startIndex
}

/** A paragraph laid out by the platform. */
class LayoutParagraph(@JvmField val layout: TextLayout) {
    fun height(): Float = layout.layout.height.toFloat()
}

/** A text range packed in a Long: the start in the high 32 bits, the end in the low ones. */
object TextRangeUtils {
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
    @JvmStatic fun length(range: Long): Int = maxOf(start(range), end(range)) - minOf(start(range), end(range))
}
