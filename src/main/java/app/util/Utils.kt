package app.util

import android.graphics.Typeface
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The macro editor's text steps. */
object Utils {
    /** The goal field's text with all but digits and dots dropped ([CaloryUtils.stripNonNumeric]). */
    @JvmStatic
    fun sanitizeSearchText(text: String): String = CaloryUtils.stripNonNumeric(text)

    /** The app's regular face, for notes. */
    @JvmStatic
    fun appFont(application: CaloryApplication): Typeface = CaloryUtils.loadRegularTypeface(application)
}
