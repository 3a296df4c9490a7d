/*
 * Supplies a paired fade-in and fade-out, each a 200 millisecond tween, giving matching enter and
 * exit timing.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Composable, so callable only during composition, though neither function reads composition
 * state.
 */
@Composable
fun enterTransition(): EnterTransition {
    val enterTransition =
        fadeIn(
            animationSpec = tween(200),
        )
    return enterTransition
}

@Composable
fun exitTransition(): ExitTransition {
    val exitTransition =
        fadeOut(
            animationSpec = tween(200),
        )
    return exitTransition
}
