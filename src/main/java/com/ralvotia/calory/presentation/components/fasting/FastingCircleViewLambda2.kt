package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication

// Re-runs FastingCircleView with the same arguments when its scope recomposes.
internal class FastingCircleViewLambda2(
    private val modifier: androidx.compose.ui.Modifier,
    private val viewModel: FastingViewModel,
    private val application: CaloryApplication,
    private val activity: MainActivity,
    private val progress: Float,
    private val isActive: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Passes the captured arguments unchanged and in the original order, so each rerun draws
        // the circle from the first call's values.
        FastingCircleView(
            modifier,
            viewModel,
            application,
            activity,
            progress,
            isActive,
            onClick
        )
    }
}
