@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k1

/** Compose foundation's bring-into-view responder node, under the name that compiled code spells out. */
typealias m_2 = androidx.compose.foundation.relocation.BringIntoViewResponderNode
