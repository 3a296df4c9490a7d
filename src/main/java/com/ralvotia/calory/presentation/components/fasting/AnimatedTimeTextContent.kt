/*
 * Renders one character of the animated time string as bold text. The stored Long color is wrapped
 * in a Color on every call, and the AnimatedContentScope argument is not used.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.ralvotia.calory.presentation.components.BoldText

internal class AnimatedTimeTextContent(private val color: Long, private val fontSize: Int) :
    @Composable @JvmSuppressWildcards (@JvmSuppressWildcards AnimatedContentScope, Char) -> Unit {
    @Composable
    override operator fun invoke(p1: AnimatedContentScope, p2: Char) {
        BoldText(text = p2.toString(), fontSize = fontSize, color = Color(color))
    }
}
