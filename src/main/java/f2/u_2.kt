package f2

/** The Compose runtime's SnapshotStateList under the name that compiled code spells out in full. */
typealias u_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
