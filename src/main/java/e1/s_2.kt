@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package e1

/** Compose foundation's content-in-view node (a scrollable's bring-into-view responder), under the name that compiled code spells out. */
typealias s_2 = androidx.compose.foundation.gestures.ContentInViewNode
