/*
 * Shows FastingProgressView centered in a full-size Box and has FastingViewModel refresh its data
 * when the screen enters composition. All inputs pass straight through, with isEnabled handed on
 * as isActive.
 */
package com.ralvotia.calory.presentation.ui.home.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.fasting.FastingProgressView
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication

@Composable
fun FastingProgressScreenView(
    fastingViewModel: FastingViewModel,
    isEnabled: Boolean,
    appData: CaloryApplication,
    activity: MainActivity,
    onStartFastingClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        FastingProgressView(
            activity = activity,
            viewModel = fastingViewModel,
            appData = appData,
            onStartFastingClick = onStartFastingClick,
            isActive = isEnabled,
        )
    }

    // Refresh fasting data on screen load
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition; leaving the screen and coming back runs it again.
        fastingViewModel.refreshFastingData()
    }
}
