package t2

/** Compose's HapticFeedback, under the name that compiled code spells out in full. */
typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
