/*
 * Runs a pager fling on the given scroll scope in two phases. The approach phase predicts the
 * decay distance and turns it into a target page, limited by the provider's page limit and the
 * page count. It animates there through FlingBehavior.runFling, while a DeltaUpdater counts the
 * shared remaining distance down through onUpdate. The snap phase then picks a page boundary
 * around the resulting position, based on the leftover velocity and the drag fraction. It
 * spring-animates to that boundary, reusing the same holder.
 */
package app.motion

import app.animation.AnimState
import app.animation.AnimStates
import app.animation.FloatDecayVectorSpec
import app.animation.FloatVector
import app.animation.VectorConverters
import app.geometry.PackedOffset
import app.layout.PagerLayouts
import app.pager.PageLimit
import app.pager.PagerDefaults
import app.pager.PagerLayout
import app.paging.PageOffsets
import app.ranges.Clamping
import app.ui.compose.Orientation
import app.ui.compose.ScrollScope
import kotlin.jvm.internal.Ref

class FlingAnimationCoroutine(
    private val velocity: Float,
    private val state: ScrollScope,
    private val behavior: FlingBehavior,
    private val onUpdate: (Float) -> Unit,
) {

    suspend fun run(): Any? {
        // Approach phase: move towards the page the decay would reach, limited to the allowed page range
        val provider = behavior.scrollState
        val pager = provider.state
        val pageSize = pager.pageSize()
        val span = pager.pageSpacing() + pageSize
        val converter = VectorConverters.floatConverter
        // This is the distance a decay starting from rest at velocity would travel, for example
        // 2500 px.
        val decayTarget = (FloatDecayVectorSpec(provider.decaySpec.floatDecay)
            .targetValue(FloatVector(0.0f), FloatVector(velocity)) as FloatVector).value
        // Negative flings count pages starting from currentPage + 1.
        val startPage = if (velocity < 0.0f) pager.currentPage + 1 else pager.currentPage
        // Example: span 1000, decay 2500 and startPage 3 give page 5 (2 after truncation, plus 3),
        // then clamped to 0..pageCount.
        val targetPage = Clamping.clampInt((decayTarget / span).toInt() + startPage, 0, pager.pageCount())
        pager.pageSize()
        pager.pageSpacing()
        val limit = (provider.pagesLimit as PageLimit).count
        // The target is limited to limit pages on either side of startPage, and one span is
        // subtracted. With limit 1 the example gives |(4 - 3) * 1000| - 1000 = 0; with limit 3 it
        // gives 1000.
        var distance = Math.abs(
            (Clamping.clampInt(Clamping.clampInt(targetPage, startPage - limit, limit + startPage), 0, pager.pageCount()) - startPage) * span
        ) - span
        if (distance < 0) distance = 0
        // The distance takes the sign of the fling. A zero distance makes runFling return without
        // animating.
        val magnitude = Math.abs(if (distance == 0) distance.toFloat() else distance * Math.signum(velocity))
        val approach = Math.signum(velocity) * magnitude
        val holder = Ref.FloatRef()
        holder.element = approach
        // onUpdate first receives the whole approach distance; the DeltaUpdater then reports it
        // shrinking with every scrolled delta.
        onUpdate(approach)
        val animState = FlingBehavior.runFling(behavior, state, holder.element, velocity, DeltaUpdater(holder, onUpdate, 1)) as AnimState

        // Snap phase: find the closest page boundaries before and after the current position
        val provider2 = behavior.scrollState
        val remainingVelocity = (animState.velocity() as Number).toFloat()
        val pager2 = provider2.state
        val pageSize2 = pager2.pageSize()
        val span2 = pager2.pageSpacing() + pageSize2
        val position = pager2.scrollPosition
        val currentPage = position.pageState.intValue()
        val currentOffset = PageOffsets.offsetOf(pager2, span2)
        // Only pages within half the visible count on each side of the current page are examined.
        val halfVisible = (pager2.layoutInfo() as PagerLayout).visiblePages.size / 2
        var page = currentPage
        var pageOffset = currentOffset
        var upper = Float.POSITIVE_INFINITY
        var lower = Float.NEGATIVE_INFINITY
        val firstPage = if (currentPage - halfVisible >= 0) currentPage - halfVisible else 0
        // Walks back page by page. lower keeps the largest offset at or below zero, and upper
        // keeps the smallest offset at or above zero.
        while (page >= firstPage) {
            PagerLayouts.mainAxisSize(pager2.layoutInfo())
            val endPadding = (pager2.layoutInfo() as PagerLayout).endPadding
            val startPadding = (pager2.layoutInfo() as PagerLayout).startPadding
            val layoutPageSize = (pager2.layoutInfo() as PagerLayout).pageSize
            val minOffset = PagerDefaults.minPageOffset
            val candidate = pageOffset.toFloat() - 0
            if (candidate <= 0.0f && candidate > lower) lower = candidate
            if (candidate >= 0.0f && candidate < upper) upper = candidate
            pageOffset -= span2
            page--
        }
        // Walks forward up to currentPage + halfVisible, capped at the last page.
        var nextPage = currentPage + 1
        var nextOffset = currentOffset + span2
        while (true) {
            var lastPage = currentPage + halfVisible
            val maxPage = pager2.pageCount() - 1
            if (lastPage > maxPage) lastPage = maxPage
            if (nextPage > lastPage) break
            PagerLayouts.mainAxisSize(pager2.layoutInfo())
            val endPadding = (pager2.layoutInfo() as PagerLayout).endPadding
            val startPadding = (pager2.layoutInfo() as PagerLayout).startPadding
            val layoutPageSize = (pager2.layoutInfo() as PagerLayout).pageSize
            val minOffset = PagerDefaults.minPageOffset
            val candidate = nextOffset.toFloat() - 0
            if (candidate >= 0.0f && candidate < upper) upper = candidate
            if (candidate <= 0.0f && candidate > lower) lower = candidate
            nextOffset += span2
            nextPage++
        }
        // If boundaries were found on one side only, both bounds take that side's value. If none
        // were found, both stay infinite and are reset to 0 below.
        if (lower == Float.NEGATIVE_INFINITY) lower = upper
        val upperResolved = if (upper == Float.POSITIVE_INFINITY) lower else upper
        var snapTarget = lower
        val alternative = upperResolved

        val orientation = (pager2.layoutInfo() as PagerLayout).orientation
        val horizontal = Orientation.Horizontal
        val movingBack = (if (orientation == horizontal) PackedOffset.xOf(pager2.dragOffset()) else PackedOffset.yOf(pager2.dragOffset())) < 0.0f
        val pageProgress = (if ((pager2.layoutInfo() as PagerLayout).orientation == horizontal) PackedOffset.xOf(pager2.dragOffset())
            else PackedOffset.yOf(pager2.dragOffset())) / (pager2.layoutInfo() as PagerLayout).pageSize
        // This is the fractional part of the drag measured in pages: a drag of -1300 px with
        // pageSize 1000 gives -0.3, and movingBack is true.
        val fraction = pageProgress - pageProgress.toInt()
        val density = pager2.density
        // 0: slow fling, 1: forward, 2: backward
        val direction = if (Math.abs(remainingVelocity) < density.toPx(SnapAnimations.minVelocityThreshold)) {
            0
        } else if (remainingVelocity > 0.0f) {
            1
        } else {
            2
        }
        when (direction) {
            0 -> {
                // A slow fling snaps by position. Past positionalThreshold it takes the
                // alternative when movingBack. Past the minimum page offset fraction it takes the
                // alternative when not movingBack. Otherwise it takes the nearer bound: for
                // example, lower -300 wins over upper 700, and ties go to the alternative.
                val useAlternative = if (Math.abs(fraction) > provider2.positionalThreshold) {
                    movingBack
                } else if (Math.abs(position.offsetState.floatValue()) >=
                    Math.abs(Math.min(pager2.density.toPx(PagerDefaults.minPageOffset), pager2.pageSize() / 2.0f) / pager2.pageSize())
                ) {
                    !movingBack
                } else {
                    !(Math.abs(snapTarget) < Math.abs(alternative))
                }
                if (useAlternative) snapTarget = alternative
            }
            // Positive velocity takes the upper bound; negative velocity keeps the lower one.
            1 -> snapTarget = alternative
            2 -> {}
            else -> snapTarget = 0.0f
        }
        if (snapTarget == Float.POSITIVE_INFINITY || snapTarget == Float.NEGATIVE_INFINITY) {
            snapTarget = 0.0f
        }
        // The holder is reset so the snap DeltaUpdater counts down from the snap distance.
        holder.element = snapTarget
        val scope = state
        val restartState = AnimStates.copyState(animState, 0.0f, 0.0f, 30)
        val spec = behavior.springSpec
        return SnapAnimations.animateToTarget(scope, snapTarget, snapTarget, restartState, spec, DeltaUpdater(holder, onUpdate, 0))
    }
}
