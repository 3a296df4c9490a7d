package v3

/** Compose's LayoutDirection and Density, under the names that compiled code spells out in full. */
typealias l_2 = androidx.compose.ui.unit.LayoutDirection

typealias b_2 = androidx.compose.ui.unit.Density
