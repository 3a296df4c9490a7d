package textutil

import android.graphics.Typeface
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The app's faces by role, as the weight screen asks for them ([CaloryUtils]). */
object Fonts {
    /** Titles: the bold face. */
    @JvmStatic
    fun headingFont(app: CaloryApplication): Typeface = CaloryUtils.getBoldTypeface(app)

    @JvmStatic
    fun mediumFont(app: CaloryApplication): Typeface = CaloryUtils.getMediumFont(app)

    @JvmStatic
    fun regularFont(app: CaloryApplication): Typeface = CaloryUtils.loadRegularTypeface(app)
}
