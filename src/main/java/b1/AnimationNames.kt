package b1

/** Compose animation's types under the short names that compiled content lambdas cast to. */
typealias k0_2 = androidx.compose.animation.AnimatedVisibilityScope

typealias o0_2 = androidx.compose.animation.EnterExitState
