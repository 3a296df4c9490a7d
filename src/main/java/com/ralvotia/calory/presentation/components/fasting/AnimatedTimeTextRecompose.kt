/*
 * Holds the text, application, color and font size as a composable lambda object. When invoked, it
 * passes them to AnimatedTimeText and turns the Long color into a Color on each composition.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import com.ralvotia.calory.presentation.utils.CaloryApplication

internal class AnimatedTimeTextRecompose(
    private val text: String,
    private val application: CaloryApplication,
    private val color: Long,
    private val fontSize: Int
) : @Composable @JvmSuppressWildcards () -> Unit {
    @Composable
    override operator fun invoke() {

        AnimatedTimeText(value = text, application, Color(color), fontSize)

    }
}
