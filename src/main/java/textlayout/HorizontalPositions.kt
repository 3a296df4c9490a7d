package textlayout

/** The horizontal positions of a paragraph's offsets, over its platform layout. */
class HorizontalPositions(@JvmField val textLayout: TextLayout) {
    /**
     * The primary or secondary horizontal position of [offset]. Upstream, an offset at the start of
     * a line stands at the end of the line before it. [cache] is not used: positions are read each time.
     */
    @Suppress("UNUSED_PARAMETER")
    fun get(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout = textLayout.layout
        val line = layout.getLineForOffset(offset)
        if (upstream && line > 0 && offset == layout.getLineStart(line)) {
            val previous = line - 1
            return if (layout.getParagraphDirection(previous) == 1) layout.getLineRight(previous) else layout.getLineLeft(previous)
        }
        return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
    }
}

