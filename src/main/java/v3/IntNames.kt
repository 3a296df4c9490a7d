@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v3

/** Compose's IntOffset and IntSize under the names that compiled code spells out in full. */
typealias i_2 = androidx.compose.ui.unit.IntOffset

typealias k_2 = androidx.compose.ui.unit.IntSize
