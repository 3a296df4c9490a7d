@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package j1

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.pagerIntervalContentOf
import androidx.compose.runtime.Composable

/** The pager's interval content, by the name that compiled code creates it by: [pageCount] pages of [pageContent], keyed by [key]. */
fun s_2(pageContent: Function4<*, *, *, *, *>, key: (Any?) -> Any?, pageCount: Int): LazyLayoutIntervalContent<*> =
    pagerIntervalContentOf(pageContent as @Composable PagerScope.(Int) -> Unit, key as (Int) -> Any, pageCount)
