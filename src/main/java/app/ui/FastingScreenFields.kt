package app.ui

import app.analytics2.BodyStatusEvent
import com.ralvotia.calory.jetpack.activity.fasting.FastBodyStatusActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingLogActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity
import fasting.FastingPlanViewModel2
import fasting.FastingReminderViewModel
import fasting.FastingViewModel3

// The fasting activities' fields under the names that their screen content (ScreenContentLambda) reads and sets.

/** The body status that the screen opens on. */
val FastBodyStatusActivity.startFasting: BodyStatusEvent
    get() = status

var FastingActivity.mViewModel: FastingViewModel3?
    get() = stateHandler
    set(value) { stateHandler = value }

var FastingActivity.mFastingReminderVM: FastingReminderViewModel?
    get() = fastingModel
    set(value) { fastingModel = value }

var FastingLogActivity.mViewModel: FastingViewModel3?
    get() = stateHandler
    set(value) { stateHandler = value }

var FastingPlanListActivity.mViewModel: FastingPlanViewModel2?
    get() = planState
    set(value) { planState = value }

var StartFastingActivity.mViewModel: FastingViewModel3?
    get() = fastingOptions
    set(value) { fastingOptions = value }

/** The screen edits the fasting reminders rather than starting a fast. */
val StartFastingActivity.isUpdate: Boolean
    get() = isFastingReminders
