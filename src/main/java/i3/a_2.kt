package i3

/** Compose's ToggleableState (On, Off, Indeterminate), under the name that compiled code spells out in full. */
typealias a_2 = androidx.compose.ui.state.ToggleableState
