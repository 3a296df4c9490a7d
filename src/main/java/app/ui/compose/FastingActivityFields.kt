package app.ui.compose

import app.analytics2.BodyStatusEvent
import com.ralvotia.calory.jetpack.activity.fasting.FastBodyStatusActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity

// The fasting activities' fields under the names that their screens' content (kinds 11 and 14) reads.

/** The body status that the screen opens on (the "selectedStatus" extra). */
val FastBodyStatusActivity.statusData: BodyStatusEvent
    get() = status

/** Whether the start screen was opened for the fasting reminders (the "isFastingReminders" extra). */
val StartFastingActivity.fastingData: Boolean
    get() = isFastingReminders
