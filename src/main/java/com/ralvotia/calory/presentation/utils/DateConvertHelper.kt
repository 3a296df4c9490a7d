/*
 * Converts between java.util.Date, java.time values and the app's text timestamps, using the
 * system default time zone. Days are written as "yyyy-MM-dd" and date-times as "yyyy-MM-dd
 * HH:mm:ss". Both parsers return the current moment instead of throwing when the text does not
 * match. getWeekDates builds its seven-day list by moving the Calendar the caller passes in.
 */
package com.ralvotia.calory.presentation.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateConvertHelper {

    companion object {

        /*
        // Convert Date to a zoned date-time, then extract LocalDate and LocalTime
        */
        fun splitDateTime(date: Date): Pair<LocalDate, LocalTime> {
            val localDateTime = Instant.ofEpochMilli(date.time)
                .atZone(ZoneId.systemDefault())

            val localDate = localDateTime.toLocalDate()
            val localTime = Instant.ofEpochMilli(date.time)
                .atZone(ZoneId.systemDefault())
                .toLocalTime()

            return Pair(localDate, localTime)
        }

        fun combineDateTime(selectedLocalDate: LocalDate, time: LocalTime): Date {
            // Starts from local midnight of the given day and then sets the hour, minute and
            // second, so 14:05:30 gives that day at 14:05:30.000 and any nanoseconds in time are
            // dropped.
            val dateTime = selectedLocalDate.atStartOfDay().atZone(ZoneId.systemDefault())
            val date = Date.from(dateTime.toInstant())
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, time.hour)
            calendar.set(Calendar.MINUTE, time.minute)
            calendar.set(Calendar.SECOND, time.second)
            return calendar.time
        }

        /*
        // Parse a "yyyy-MM-dd HH:mm:ss" string, falling back to the current date
        */
        fun parseDateTime(date: String): Date {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            try {
                // Text that does not match the pattern is logged and replaced by the current time,
                // so callers cannot tell a bad string from "now".
                return dateFormat.parse(date)!!
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }

        /*
        // date formatter
        */

        fun formatDate(date: Date?, pattern: String): String {
            if (date == null) return ""
            // A null date gives an empty string rather than an exception.
            return SimpleDateFormat(pattern, Locale.US).format(date)!!
        }

        /*
        // Get current date and date-time as strings
        */

        fun currentDate(): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return formatter.format(Date())
        }

        fun currentDateTime(): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return formatter.format(Date())
        }

        fun getWeekDates(calendar: Calendar, weekStart: Int): ArrayList<String> {
            val dateList = ArrayList<String>()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            // weekStart is zero-based while Calendar days start at SUNDAY = 1, so 0 anchors the
            // week on Sunday and 1 on Monday. Setting DAY_OF_WEEK moves the calendar to that day
            // of its current week.
            calendar.firstDayOfWeek = weekStart + 1
            calendar.set(Calendar.DAY_OF_WEEK, weekStart + 1)

            // Adds seven consecutive days. The caller's calendar is left one day past the last
            // listed date.
            for (i in 0..6) {
                dateList.add(dateFormat.format(calendar.time))
                calendar.add(Calendar.DATE, 1)
            }

            return dateList
        }


        fun parseDate(date: String?): Date? {

            val formatterPattern = when {
                // A null argument throws here. Text with a slash is read as "yyyy/MM/dd HH:mm:ss",
                // and all other text as the dash format.
                date!!.contains("/") || date == "2001/01/01 00:00:00" -> "yyyy/MM/dd HH:mm:ss"
                else -> "yyyy-MM-dd HH:mm:ss"
            }

            // Uses the device's default locale, unlike the Locale.US formatters above.
            val formatter = SimpleDateFormat(formatterPattern, Locale.getDefault())
            try {
                return formatter.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                // Unparseable text yields the current time, the same as parseDateTime.
                return Date()
            }
        }

    }
}
