/*
 * Shared list-item slots for the start-fasting screen provide a header title and two spacers.
 */
package com.ralvotia.calory.presentation.ui.fasting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import com.ralvotia.calory.presentation.components.ScreenHeaderText
import com.ralvotia.calory.presentation.components.SpacerView

internal val titleContent: @Composable ScalingLazyListItemScope.() -> Unit = {
    ScreenHeaderText(stringResource(id = 2131492990))
}

internal val firstSpacerContent: @Composable ScalingLazyListItemScope.() -> Unit = {
    SpacerView(10)
}

/**
 * This has the same body as firstSpacerContent; both draw a spacer of 10.
 */
internal val secondSpacerContent: @Composable ScalingLazyListItemScope.() -> Unit = {
    SpacerView(10)
}
