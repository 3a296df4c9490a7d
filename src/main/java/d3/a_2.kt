package d3

/** Compose's AbstractComposeView, under the name that compiled code spells out in full. */
typealias a_2 = androidx.compose.ui.platform.AbstractComposeView
