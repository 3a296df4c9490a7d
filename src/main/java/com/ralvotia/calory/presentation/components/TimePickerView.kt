/*
 * Provides two empty, reassignable content slots and two box-scoped check icons for confirming a
 * time picker; the icons differ only in content description.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Icon

var timePickerContentOne: @Composable () -> Unit = {
}
/**
 * Size is fixed to 24 dp first, and wrapContentSize then centers the icon's measured content
 * inside that box.
 */
var timePickerConfirmIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        Icons.Filled.Check,
        contentDescription = "Confirm",
        modifier = Modifier
            .size(24.dp)
            .wrapContentSize(Alignment.Center)
    )
}

var timePickerContentTwo: @Composable () -> Unit = {
}

var timePickerConfirmIconTwo: @Composable BoxScope.() -> Unit = {
    Icon(
        Icons.Filled.Check,
        contentDescription = "Confrim",
        modifier = Modifier
            .size(24.dp)
            .wrapContentSize(Alignment.Center)
    )
}
