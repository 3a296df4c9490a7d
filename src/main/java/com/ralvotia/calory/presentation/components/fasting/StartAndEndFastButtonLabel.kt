/*
 * A composable label for a row-scoped button slot that renders the given text full-width in white
 * semibold at size 11, wrapping to at most three lines. The row scope is accepted but not used.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.theme.whiteColor

internal class StartAndEndFastButtonLabel(
    private val label: String,
) {
    @Composable
    operator fun invoke(boxScope: RowScope) {
        SemiBoldText(
            modifier = Modifier
                .fillMaxWidth(1f),
            text = label,
            color = whiteColor,
            fontSize = 11,
            maxLines = 3,
        )
    }

}
