@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package c3

/** A layout node's lookahead pass delegate, under the name that compiled code spells out. */
typealias l0_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate
