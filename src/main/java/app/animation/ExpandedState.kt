package app.animation

import androidx.compose.animation.core.MutableTransitionState

/** A dropdown menu's expanded state as its content animates it (shown or not). */
typealias ExpandedState = MutableTransitionState<Boolean>
