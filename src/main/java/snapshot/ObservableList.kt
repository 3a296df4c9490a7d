package snapshot

/** Compose's SnapshotStateList, under the name the decompiled Kotlin code gives it. */
typealias ObservableList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
