package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.Composable

// Content slot that intentionally renders nothing.
internal val numberPickerViewLambda1: @Composable () -> Unit = {
                }

// Per-item content slot that intentionally renders nothing.
internal val numberPickerViewLambda2: @Composable (Int) -> Unit = {
                }
