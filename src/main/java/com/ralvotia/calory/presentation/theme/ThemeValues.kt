package com.ralvotia.calory.presentation.theme

import androidx.wear.compose.material.Colors

/**
 * Pairs a theme's display text with the Wear Colors that get applied for it.
 */
data class ThemeValues(
    val description: String,
    val colors: Colors
)
