package mivaro

import app.model.weight.ProgressViewModel
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightLogActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity

/** The weight screens' view model as the activity keeps it ([WeightTrackingActivity.weightTrackingState]). */
internal var WeightTrackingActivity.viewModel: ProgressViewModel?
    get() = weightTrackingState
    set(value) {
        weightTrackingState = value
    }

/** The weight log screen's view model as the activity keeps it ([WeightLogActivity.weightLogState]). */
internal var WeightLogActivity.viewModel: ProgressViewModel?
    get() = weightLogState
    set(value) {
        weightLogState = value
    }
