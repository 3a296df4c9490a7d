package app.ui.log

/** Compose foundation's mutate priority, under the name that the scroll steps here use. */
typealias RunPriority = androidx.compose.foundation.MutatePriority
