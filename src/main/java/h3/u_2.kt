package h3

/** Compose's SemanticsPropertyReceiver, under the name that compiled semantics lambdas spell out in full. */
typealias u_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
