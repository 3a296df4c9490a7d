/*
 * Shows a string through MediumText at font size 10, white and centered, sized to fit its own
 * content.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.calory.presentation.components.MediumText

/**
 * The AnimatedContentScope receiver and String parameter match the content slot of AnimatedContent
 * keyed on a string, so each target text is drawn by one call of this lambda.
 */
internal val fastingProgressViewLambda: @Composable AnimatedContentScope.(String) -> Unit = {
        text ->
    MediumText(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        text = text,
        fontSize = 10,
        color = Color.White,
        textAlign = TextAlign.Center
    )
}
