package app.calory.sheet

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import unnamed.Converters
import unnamed.PreferenceKeys
import unnamed.Weekday

/** The selection sheet's row texts for the enums that keep them under another name. */
internal val Converters.title: String get() = label

internal val PreferenceKeys.title: String get() = label

internal val Weekday.title: String get() = name

/** The day's name in the device's language (Sunday is value 0). */
internal val Weekday.subtitle: String
    get() = DayOfWeek.of(if (value == 0) 7 else value).getDisplayName(TextStyle.FULL, Locale.getDefault())
