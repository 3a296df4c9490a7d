/*
 * Builds the transition for a changed character. The new character slides in from the right while
 * it fades and grows. The old one slides out to the left while it fades and shrinks.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.TransformOrigin

internal object AnimatedTimeTextTransition : (AnimatedContentTransitionScope<Char>) -> ContentTransform {
    override fun invoke(p1: AnimatedContentTransitionScope<Char>): ContentTransform {
        // initialOffsetX receives the full width, so the identity starts the incoming character
        // one width to the right, and the negation sends the outgoing one one width left. Fade and
        // scale use 1000 ms tweens, scaleIn starts at 0.8 from the center, and togetherWith runs
        // enter and exit at once.
        return slideInHorizontally(initialOffsetX = AnimatedTimeTextIntIdentity) + fadeIn(
            animationSpec = tween(1000),
            initialAlpha = 0.0f
        ) + scaleIn(
            animationSpec = tween(1000),
            initialScale = 0.8f,
            transformOrigin = TransformOrigin.Center
        ) togetherWith (slideOutHorizontally(targetOffsetX = AnimatedTimeTextIntNegate) +
                fadeOut(animationSpec = tween(1000)) +
                scaleOut(animationSpec = tween(1000)))
    }
}
