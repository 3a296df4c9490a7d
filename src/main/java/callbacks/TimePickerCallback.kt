package callbacks

import fasting.FastingViewModel3
import java.util.Calendar
import java.util.Date

/**
 * The fasting screen's time-picker answer: the picked hour and minute on the day of [date] become
 * the new start (or, with [isEndTime], end) of the fast; an end not after the start is dropped, as
 * the date picker's answer drops it. With [refreshDuration] the elapsed time is worked out again.
 * [kind] is the compiled lambda's case number.
 */
class TimePickerCallback(
    @JvmField val kind: Int,
    @JvmField val date: Date,
    @JvmField val viewModel: FastingViewModel3,
    @JvmField val isEndTime: Boolean,
    @JvmField val refreshDuration: Boolean,
) : Function2<Int, Int, Unit> {
    override fun invoke(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val picked = calendar.time
        if (isEndTime) {
            if (picked.after(viewModel.startDate.value)) {
                viewModel.endDate.value = picked
            }
        } else {
            viewModel.startDate.value = picked
        }
        if (refreshDuration) {
            viewModel.updateState()
        }
    }
}
