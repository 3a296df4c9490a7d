@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h2

/** Compose UI's Modifier.Element and composed-modifier types under the names that compiled code spells out in full. */
typealias o_2 = androidx.compose.ui.Modifier.Element

typealias l_2 = androidx.compose.ui.ComposedModifier
