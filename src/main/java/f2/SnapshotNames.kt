package f2

/** The Compose runtime's Snapshot under the name that compiled code spells out in full. */
typealias i_2 = androidx.compose.runtime.snapshots.Snapshot
