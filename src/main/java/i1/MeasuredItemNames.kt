@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i1

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.layout.Placeable

/** A measured item of a lazy list (its placeables at their offsets), under the name that compiled code spells out. */
typealias z_2 = LazyListMeasuredItem

/** place(scope, isLookingAhead): places the item's placeables at its offset. */
internal fun LazyListMeasuredItem.c(scope: Placeable.PlacementScope, isLookingAhead: Boolean) = place(scope, isLookingAhead)
