@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

/** Compose UI's layout node, under the name that compiled code spells out. */
typealias a_2 = LayoutNode
