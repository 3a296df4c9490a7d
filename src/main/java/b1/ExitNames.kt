package b1

/** Compose animation's ExitTransition under the name that the visibility's dispose check casts to. */
typealias x0_2 = androidx.compose.animation.ExitTransition
