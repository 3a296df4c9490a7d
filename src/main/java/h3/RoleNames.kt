package h3

/** Compose's semantics Role (a button, checkbox, switch...), under the name that compiled code spells out in full. */
typealias f_2 = androidx.compose.ui.semantics.Role
