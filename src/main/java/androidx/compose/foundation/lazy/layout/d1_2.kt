@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.lazy.layout

/** The lazy layout's key map over the items near the scroll position, under the name that compiled code spells out. */
typealias d1_2 = NearestRangeKeyIndexMap
