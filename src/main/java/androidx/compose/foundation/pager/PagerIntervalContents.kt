@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.pager

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

/**
 * The pager's interval content: [pageCount] pages drawn by [pageContent] and keyed by [key] (the
 * library's PagerLayoutIntervalContent), made here because that class is private to this package.
 */
internal fun pagerIntervalContentOf(
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
    key: ((index: Int) -> Any)?,
    pageCount: Int,
): LazyLayoutIntervalContent<*> = PagerLayoutIntervalContent(pageContent, key, pageCount)
