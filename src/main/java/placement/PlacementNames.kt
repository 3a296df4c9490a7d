package placement

/** Compose's measure and placement scopes, under the names that a layout's placement step uses. */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
