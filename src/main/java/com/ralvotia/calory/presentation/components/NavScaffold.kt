/*
 * Declares two identical, reassignable pairs of composables, each drawing a top-and-bottom
 * vignette or the current time text; the types are inferred as composable lambdas without
 * parameters.
 */
package com.ralvotia.calory.presentation.components

import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition

var navVignetteOne = @androidx.compose.runtime.Composable {
    Vignette(vignettePosition = VignettePosition.TopAndBottom)
}

var navTimeTextOne = @androidx.compose.runtime.Composable {
    TimeText()
}

var navVignetteTwo = @androidx.compose.runtime.Composable {
    Vignette(vignettePosition = VignettePosition.TopAndBottom)
}
var navTimeTextTwo = @androidx.compose.runtime.Composable {
    TimeText()
}
