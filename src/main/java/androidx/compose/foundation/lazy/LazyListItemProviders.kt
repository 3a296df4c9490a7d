@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

/**
 * The lazy list's item provider over [content] (the library's LazyListItemProviderImpl), made here
 * because that class is private to this package.
 */
internal fun lazyListItemProviderOf(
    state: LazyListState,
    content: LazyListIntervalContent,
    itemScope: LazyItemScopeImpl,
    keyIndexMap: LazyLayoutKeyIndexMap,
): LazyListItemProvider = LazyListItemProviderImpl(state, content, itemScope, keyIndexMap)
