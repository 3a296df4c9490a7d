@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

/** The lazy layout's measure scope and its implementation, under the names that compiled code spells out. */
typealias j0_2 = LazyLayoutMeasureScope

typealias k0_2 = LazyLayoutMeasureScopeImpl

/** The measure scope that the lazy layout's results are laid out in (the scope hands MeasureScope on to it). */
val LazyLayoutMeasureScopeImpl.b: MeasureScope
    get() = this

/** layout(width, height, alignmentLines) { placementBlock(this) }. */
fun MeasureScope.t(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: (Any?) -> Unit): MeasureResult =
    layout(width, height, alignmentLines) { placementBlock(this) }

