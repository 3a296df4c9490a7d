package a3

/** Compose UI's layout types under the names that compiled code spells out in full. */
typealias u0_2 = androidx.compose.ui.layout.Placeable.PlacementScope

typealias q_2 = androidx.compose.ui.layout.MeasureScope

typealias j0_2 = androidx.compose.ui.layout.MeasureScope

typealias g0_2 = androidx.compose.ui.layout.Measurable

typealias s_2 = androidx.compose.ui.layout.LayoutCoordinates
