/*
 * Defines two composable lambdas to pass as content slots: a white size-20 icon with no padding
 * for Box content, and a 10-height spacer for lazy list items.
 */
package com.ralvotia.calory.presentation.ui.home.pages

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvotia.calory.presentation.components.CaloryIcon
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.utils.Utility

/**
 * The glyph comes from turning the hex string into a character through Utility.hexToChar.
 */
val fontIconBoxContent: @Composable BoxScope.() -> Unit = {
    CaloryIcon(
        icon = Utility.hexToChar("0xf113"),
        size = 20,
        color = whiteColor,
        padding = 0
    )
}

val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
    SpacerView(height = 10)
}
