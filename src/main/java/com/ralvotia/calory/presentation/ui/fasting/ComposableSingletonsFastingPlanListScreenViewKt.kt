/*
 * These are fixed composable slots for a fasting plan list and its alert. A header title and a
 * spacer of 5 serve as list items, and an empty body and a text body serve alert columns. Each is
 * a top-level value, so one lambda is reused wherever it is passed.
 */
package com.ralvotia.calory.presentation.ui.fasting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import com.ralvotia.calory.presentation.components.RegularText
import com.ralvotia.calory.presentation.components.ScreenHeaderText
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.theme.blendWithWhite
import com.ralvotia.calory.presentation.theme.whiteColor

internal val listTitleContent: @Composable ScalingLazyListItemScope.() -> Unit = {
    ScreenHeaderText(stringResource(id = 2131492969))
}

internal val listSpacerContent: @Composable ScalingLazyListItemScope.() -> Unit = {
    SpacerView(5)
}

// Alert without extra content
internal val alertContent: @Composable ColumnScope.() -> Unit = {
}

/**
 * A maxLines of Int.MAX_VALUE lets the message wrap with no line limit. Its colour is whiteColor
 * passed through blendWithWhite, and the result is wrapped in Color.
 */
internal val alertTextContent: @Composable ColumnScope.() -> Unit = {
    RegularText(
        modifier = Modifier.fillMaxWidth(1.0f).padding(top = 10.dp),
        text = stringResource(id = 2131493021),
        maxLines = Int.MAX_VALUE,
        fontSize = 12,
        color = Color(blendWithWhite(whiteColor)),
        textAlign = TextAlign.Center
    )
}
