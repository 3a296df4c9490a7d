package com.ralvotia.calory.presentation.ui.home.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvotia.calory.presentation.components.SpacerView

/**
 * Top and bottom spacers differ: 20 above the items, 10 below.
 */
val topSpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    SpacerView(height = 20)
}

val bottomSpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    SpacerView(height = 10)
}
