/*
 * Helpers for the fasting screen that find the running fast in the database and turn dates,
 * durations and timer values into display text. getRunningFast depends on fetchRunningFastList,
 * which returns unarchived logs that have no end time, sorted newest start first, so the first
 * element is the latest running fast. formatTimer pads its minute and second fields through
 * padTimeUnit. Every call reads the database, the clock or the device settings again, and no state
 * is kept between calls.
 */
package com.ralvotia.calory.presentation.helper

import android.text.format.DateFormat
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerFasting
import com.ralvotia.calory.presentation.model.fasting.FastingLogDataModel
import com.ralvotia.calory.presentation.model.fasting.TimerDataModel
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.Utility
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

class FastingHelper {
    companion object {
        /**
         * Returns the running fast with the latest startTime, or null when the query finds no row.
         */
        fun getRunningFast(appData: CaloryApplication): FastingLogDataModel? {
            val runningFast = fetchRunningFastList(appData)
            return if (runningFast.size > 0) {
                runningFast[0]
            } else {
                null
            }
        }

        fun formatStartTime(activity: MainActivity, date: Date): String {
            // The device's 12/24-hour setting picks the pattern, so 14:05 shows as "14:05" or as
            // "02:05 PM".
            val format = if (DateFormat.is24HourFormat(activity)) {
                "HH:mm"
            } else {
                "hh:mm a"
            }
            return DateConvertHelper.formatDate(date, format)
        }

        fun formatDateLabel(date: Date): String {
            // Only the else branch uses this yyyy-MM-dd string, which it parses back and formats
            // again.
            val utcDate = DateConvertHelper.formatDate(date, "yyyy-MM-dd")
            // Local date of the given date
            val currentDate = date.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate()

            // Each branch compares the date's local calendar day with LocalDate.now(): first the
            // day before today, then the day after, then today. Any other day falls through to the
            // "MMM dd, yyyy" pattern.
            return when {
                LocalDate.now().minusDays(1).compareTo(currentDate) == 0 -> {
                    Utility.getStringResource(R.string.Yesterday)
                }

                LocalDate.now().plusDays(1).compareTo(
                    date.toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                ) == 0 -> {
                    Utility.getStringResource(R.string.Tomorrow)
                }

                LocalDate.now().compareTo(
                    date.toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                ) == 0 -> {
                    Utility.getStringResource(R.string.Today)
                }

                else -> {
                    var sourceFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // The US locale fixes the English month abbreviation, for example "Mar 05",
                    // whatever the device language.
                    return (try {
                        val date = sourceFormat.parse(utcDate)
                        val destinationFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                        destinationFormat.format(date!!)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    })!!
                }
            }
        }

        fun getFastingStatusText(viewModel: FastingViewModel): String {
            // When counting up, a progress above 1.0 shows the done text and anything up to 1.0
            // shows the progress text. When counting down, the remaining text is shown.
            if (viewModel.countUpState.value) {
                if (viewModel.getProgress() > 1.0) {
                    return Utility.getStringResource(R.string.Done_Well_Done)
                } else {
                    return Utility.getStringResource(R.string.Progress_Well_Done)
                }
            } else {
                return Utility.getStringResource(R.string.Remaining)
            }
        }

        /**
         * Pads a value to two digits: 0 gives "00", 7 gives "07" and 12 gives "12".
         */
        fun padTimeUnit(value: Long): String {
            if (value == 0L) {
                return "00"
            } else {
                if (value / 10 == 0L) {
                    return "0$value"
                } else {
                    return value.toString()
                }
            }
        }

        /**
         * Uses the millisecond difference, so the Duration is negative when endDate comes before
         * startDate.
         */
        fun durationBetween(startDate: Date, endDate: Date): Duration {
            val duration = Duration.ofMillis(endDate.time - startDate.time)
            return duration
        }

        /**
         * Selects rows with an archived flag of 0 and an end time that is NULL or empty, then
         * sorts them by startTime in descending order.
         */
        fun fetchRunningFastList(appData: CaloryApplication): ArrayList<FastingLogDataModel> {

            val db = appData.dbManager
            val sqliteDb = db.writableDatabase
            val tableName = db.fastingTableName
            val archivedColumn = db.isArchivedColumn
            val endTimeColumn = db.endTimeColumn

            val selectQuery =
                "SELECT * from $tableName " +
                        "WHERE $archivedColumn = 0 AND ($endTimeColumn IS NULL OR $endTimeColumn = '')"
            val edit = DatabaseManagerFasting.queryFastingLogs(sqliteDb, db, selectQuery)

            return ArrayList(edit.sortedByDescending { it.startTime })
        }

        /**
         * With hours above zero, 1 h 5 min 9 s gives "1:05:09". Without hours, 5 min 9 s gives
         * "5:09", and the minutes are left unpadded.
         */
        fun formatTimer(timer: TimerDataModel): String = with(timer) {

            return if (hours > 0) {
                "${hours}:${padTimeUnit(min)}:${padTimeUnit(sec)}"
            } else {
                "${min}:${padTimeUnit(sec)}"
            }
        }
    }
}
