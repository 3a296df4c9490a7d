package listener

import java.util.Calendar

/**
 * Told the date that a date picker set. Pickers call [onDateChanged]; a screen overrides it or
 * [onDateSet], which it reaches by default.
 */
interface DateChangeListener {
    fun onDateChanged(date: Calendar) = onDateSet(date)

    fun onDateSet(date: Calendar) {}
}
