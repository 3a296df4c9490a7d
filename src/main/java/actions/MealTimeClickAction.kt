package actions

import com.ralvotia.calory.activity.BaseActivity
import fasting.FastingReminderViewModel

/** A tap on a meal time of the fasting reminders: [index] 0 picks the breakfast (start) time, 1 the last meal (end) time. */
class MealTimeClickAction(
    private val viewModel: FastingReminderViewModel,
    private val activity: BaseActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() = viewModel.pickReminderDate(activity, index == 1)
}
