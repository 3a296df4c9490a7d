package app.paging

import app.pager.PagerSnapState
import kotlin.math.roundToInt

object PageOffsets {
    /** Where the current page starts, in pixels from the snap position, with pages [span] pixels apart. */
    fun offsetOf(pager: PagerSnapState, span: Int): Int = (-pager.pager.currentPageOffsetFraction * span).roundToInt()
}
