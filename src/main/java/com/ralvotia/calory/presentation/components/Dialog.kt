/*
 * Defines two replaceable column-scoped slots for a confirmation: a white check icon and white
 * semi-bold text.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Icon

import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.theme.whiteColor

/**
 * Sized 48 dp with a fixed content description for accessibility.
 */
var confirmationTickIcon: @Composable ColumnScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Check,
        contentDescription = "Tick",
        modifier = Modifier.size(48.dp),
        tint = whiteColor)
}
/**
 * Text comes from the rest_completed string resource, resolved at composition so it follows the
 * current locale.
 */
var confirmationText: @Composable ColumnScope.() -> Unit = {
    SemiBoldText(
        text = stringResource(id = R.string.rest_completed),
        color = whiteColor
    )
}
