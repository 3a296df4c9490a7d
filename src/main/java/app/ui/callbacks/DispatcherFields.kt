package app.ui.callbacks

import app.analytics2.BodyStatusEvent
import app.calory.sheet.ThemeColorSheet
import com.ralvotia.calory.activity.macro.MacroEditActivity
import com.ralvotia.calory.utils.CaloryApplication

// Members under the names that the callback dispatcher's app kinds read (16 the macro editor, 19 the body status, 24 the
// theme colour sheet).

/** The number that FastBodyStatusActivity is opened with for this status. */
val BodyStatusEvent.id: Int
    get() = code

val ThemeColorSheet.appData: CaloryApplication?
    get() = app

/** Tells the screens that the theme colour changed (when [changed]) and closes the sheet. */
fun ThemeColorSheet.refreshTheme(changed: Boolean) = notifyColorChanged(changed)

val MacroEditActivity.appData: CaloryApplication?
    get() = app

/** The colour's packed value, as the theme colour pick reads it. */
val androidx.compose.ui.graphics.Color.packed: Long
    get() = value.toLong()
