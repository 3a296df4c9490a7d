@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.actions

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.lazyListItemProviderOf
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.State

/** Compose foundation's lazy list pieces under the names that compiled code spells out: its interval content, state and item scope. */
typealias h_2 = LazyListIntervalContent

typealias i0_2 = LazyListState

typealias b_2 = LazyItemScopeImpl

/** The list state's scroll position (private in the library: read by reflection), and the range of items near it that the key map covers. */
val LazyListState.c: LazyListScrollPosition
    get() = LazyListState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }.get(this) as LazyListScrollPosition

val LazyListScrollPosition.e: State<IntRange> get() = nearestRangeState

/** The list's item provider over [content], by the name that compiled code creates it by. */
fun o_2(state: LazyListState, content: LazyListIntervalContent, itemScope: LazyItemScopeImpl, keyIndexMap: LazyLayoutKeyIndexMap): LazyLayoutItemProvider =
    lazyListItemProviderOf(state, content, itemScope, keyIndexMap)
