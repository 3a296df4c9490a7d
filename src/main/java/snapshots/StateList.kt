package snapshots

/** Compose's SnapshotStateList, under the name the decompiled Kotlin code gives it. */
typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
