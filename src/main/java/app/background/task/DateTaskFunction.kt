package app.background.task

import app.error.AsyncScope
import async.CoroutineUtils
import com.ralvotia.calory.utils.CaloryApplication
import java.util.Calendar
import java.util.Date

/**
 * Mode 1 runs in the background: it updates the reminder state and then
 * posts mode 0 to the UI thread, which schedules the reminder for [date].
 */
class DateTaskFunction private constructor(private val mode: Int, private val date: Date, private val application : CaloryApplication) : (Any) -> Unit {

    /**
     * Argument order picks the mode: (date, application) builds mode 0, (application, date) builds
     * mode 1.
     */
    constructor(date: Date, application : CaloryApplication) : this(0, date, application)

    constructor(application : CaloryApplication, bigger : Date) : this(1, bigger, application)

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val c = Calendar.getInstance()
                c.time = date

                application.scheduleReminder(10000, c);
            }
            else -> {
                application.toggleReminder(false, 10000, 0, 0)
                // In mode 1 the argument must be an AsyncScope, otherwise the cast throws
                // ClassCastException.
                CoroutineUtils.uiThread(p1 as AsyncScope, DateTaskFunction(date, application))
            }
        }
    }

}
