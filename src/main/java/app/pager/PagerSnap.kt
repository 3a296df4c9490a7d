package app.pager

import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.DecaySpec
import app.ui.compose.Orientation

// The pager's side of its snap fling (app.motion.FlingBehavior, FlingAnimationCoroutine), over Compose's public
// PagerState and its layout info.

/**
 * What the pager's snap fling works from: the pager [state], the [decaySpec] that sets how far a fling would go,
 * the most pages one fling may turn ([pagesLimit], a [PageLimit]) and the fraction of a page past which a slow
 * fling turns to the next one ([positionalThreshold]).
 */
class SnapProvider(val state: PagerSnapState, val decaySpec: DecaySpec, val pagesLimit: Any, val positionalThreshold: Float)

/** At most [count] pages a fling. */
class PageLimit(val count: Int)

object PagerDefaults {
    /** The drag past which a slow fling turns the page, unless half a page is less. */
    val minPageOffset: Dp = 56.dp
}

/** A pager's layout as the fling reads it. */
class PagerLayout(val info: PagerLayoutInfo) {
    val visiblePages: List<PageInfo> get() = info.visiblePagesInfo
    val startPadding: Int get() = info.beforeContentPadding
    val endPadding: Int get() = info.afterContentPadding
    val pageSize: Int get() = info.pageSize
    val orientation: Orientation get() = info.orientation
}

/** The current page's number and how far (a fraction of a page) the pager has scrolled past it. */
class PagerScrollPosition(private val pager: PagerState) {
    val pageState = PageNumber { pager.currentPage }
    val offsetState = PageFraction { pager.currentPageOffsetFraction }
}

class PageNumber(private val read: () -> Int) {
    fun intValue(): Int = read()
}

class PageFraction(private val read: () -> Float) {
    fun floatValue(): Float = read()
}

/** Dp to pixels at the pager's density. */
class PagerDensity(private val density: Density) {
    fun toPx(dp: Dp): Float = with(density) { dp.toPx() }
}

/**
 * A pager (Compose's [pager] state) as its snap fling reads it; [density] is the screen's. [drag] stands for the last
 * drag of the user's finger, but nothing sets it, so it stays [Offset.Zero].
 */
class PagerSnapState(val pager: PagerState, density: Density) {
    val density = PagerDensity(density)
    val scrollPosition = PagerScrollPosition(pager)
    var drag: Offset = Offset.Zero

    val currentPage: Int get() = pager.currentPage

    fun pageCount(): Int = pager.pageCount

    fun pageSize(): Int = pager.layoutInfo.pageSize

    fun pageSpacing(): Int = pager.layoutInfo.pageSpacing

    fun layoutInfo(): PagerLayout = PagerLayout(pager.layoutInfo)

    fun dragOffset(): Offset = drag
}
