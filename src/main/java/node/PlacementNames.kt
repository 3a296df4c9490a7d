package node

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

/** A measured child and the scope it is placed in, under the names that the placing lambdas use. */
typealias NodeScope = Measurable

typealias PlacementScope = Placeable.PlacementScope
