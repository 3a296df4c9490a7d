/*
 * Two mutable, initially empty composable slots; the second receives an Int.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.runtime.Composable

var datePickerViewContentOne: @Composable () -> Unit = {
}

var datePickerViewContentTwo: @Composable (Int) -> Unit = {
}
