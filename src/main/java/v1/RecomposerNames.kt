package v1

/** The Compose runtime's Recomposer and its State under the names that compiled code spells out in full. */
typealias z1_2 = androidx.compose.runtime.Recomposer

typealias t1_2 = androidx.compose.runtime.Recomposer.State
