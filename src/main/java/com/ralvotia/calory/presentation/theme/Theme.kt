package com.ralvotia.calory.presentation.theme

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.Colors
import androidx.wear.compose.material.MaterialTheme

/**
 * Wraps content in Wear MaterialTheme with the given colors, and falls back to purpleTheme when
 * the caller passes none.
 */
@Composable
fun CaloryTheme(
    content: @Composable () -> Unit,
    colors: Colors = purpleTheme.colors
) {
    MaterialTheme(colors = colors, content = content)
}
