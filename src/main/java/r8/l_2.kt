package r8

import android.graphics.Typeface
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The app's faces under the short names that compiled code calls, in the order CaloryUtils declares them. */
object l_2 {
    /** Bold. */
    @JvmStatic
    fun X(application: CaloryApplication): Typeface = CaloryUtils.getBoldTypeface(application)

    /** Medium. */
    @JvmStatic
    fun c0(application: CaloryApplication): Typeface = CaloryUtils.getMediumFont(application)

    /** Regular. */
    @JvmStatic
    fun e0(application: CaloryApplication): Typeface = CaloryUtils.loadRegularTypeface(application)
}
