/*
 * Supplies an AnimatedContent transition where the new content fades in while the old fades out,
 * both over 300 milliseconds with the default tween easing. The transition scope argument is
 * ignored.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

internal object FastingHomeTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): ContentTransform {
        return ContentTransform(
            targetContentEnter = fadeIn(animationSpec = tween(300)),
            initialContentExit = fadeOut(animationSpec = tween(300))
        )
    }

}
