@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.tasks

/** A layout node's layout delegate and its lookahead delegate, under the names that compiled code spells out. */
typealias o0_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate

typealias s0_2 = androidx.compose.ui.node.LookaheadDelegate
