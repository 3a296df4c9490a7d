/*
 * One shared composable label for a chip's row content draws a string resource in white semi-bold
 * text, filling the row's width.
 */
package com.ralvotia.calory.presentation.ui.addLog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.theme.whiteColor

/**
 * Unlike chipTextContent, this label is not uppercased and uses size 16 instead of 13.
 */
internal val waterChipTextContent: @Composable RowScope.() -> Unit = {
    SemiBoldText(
        modifier = Modifier.fillMaxWidth(1.0f),
        text = stringResource(id = 2131492967),
        fontSize = 16,
        color = whiteColor
    )
}
