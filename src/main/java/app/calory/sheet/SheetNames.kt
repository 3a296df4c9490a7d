package app.calory.sheet

import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

// The application's members under the names that the sheets read.

/** Whether the device is a tablet. */
val CaloryApplication.isTablet: Boolean
    get() = isTablet()

/** Whether the Health Connect sheet is still due (cleared once it was shown). */
var CaloryApplication.isHealthDialogNeeded: Boolean
    get() = isHealthDialogNeeded(false)
    set(value) = setHealthDialogNeeded(value)

/** Whether the Health Connect sheet for weight and height is still due. */
var CaloryApplication.isWeightHCDialogNeeded: Boolean
    get() = isHealthDialogNeeded(true)
    set(value) = setWeightHCDialogNeeded(value)

/** Whether a new log should offer the Health Connect sync sheet: it is still due. */
fun CaloryApplication.shouldShowSyncPrompt(isWeightHeight: Boolean): Boolean = isHealthDialogNeeded(isWeightHeight)

/** The icon font's glyph for a character code. */
fun CaloryApplication.getIconText(charCode: String): String = CaloryUtils.iconText(charCode)

/** A meal type's title as stored under its unique id, else the given title. */
fun CaloryApplication.getMealTitle(uniqueId: String, title: String): String =
    getNameById(uniqueId, true).ifEmpty { title }
