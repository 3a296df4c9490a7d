@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.tasks

/** The owner's snapshot observer, which reruns a block when the state it read changes (Compose UI's OwnerSnapshotObserver). */
typealias SnapshotObserver = androidx.compose.ui.node.OwnerSnapshotObserver
