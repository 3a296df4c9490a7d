@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d3

/** Compose UI's layout-node owner (the Android compose view) under the name that compiled code casts to. */
internal typealias y_2 = androidx.compose.ui.node.Owner
