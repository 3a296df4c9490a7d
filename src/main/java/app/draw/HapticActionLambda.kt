package app.draw

import com.ralvotia.calory.activity.BaseActivity
import fasting.FastingViewModel3

/**
 * A tap on one of the fasting card's date and time boxes, by [kind]: 0 the end's day, 1 the end's time, 2 the
 * start's day, 3 the start's time; each opens that date or time picker.
 */
class HapticActionLambda(
    private val viewModel: FastingViewModel3,
    private val activity: BaseActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val end = kind == 0 || kind == 1
        if (kind == 0 || kind == 2) FastingViewModel3.openDatePicker(viewModel, activity, end, true, 0)
        else FastingViewModel3.openTimePicker(viewModel, activity, end, true, 0)
    }
}
