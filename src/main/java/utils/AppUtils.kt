package utils

import android.graphics.Typeface
import android.util.Log
import com.ralvotia.calory.model.mealtype.MealType
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The app's fonts, strings and icon glyphs under the names the fasting screens call ([CaloryUtils]). */
object AppUtils {
    @JvmStatic
    fun regularFont(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 1)

    @JvmStatic
    fun bodyFont(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 1)

    @JvmStatic
    fun linkFont(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 4)

    @JvmStatic
    fun boldFont(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 2)

    @JvmStatic
    fun titleFont(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 2)

    @JvmStatic
    fun semiBoldFont(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 3)

    /** The face of detail texts: the regular one. */
    @JvmStatic
    fun fontFor(app: CaloryApplication): Typeface = CaloryUtils.getTypeface(app, 1)

    @JvmStatic
    fun getString(id: Int): String = CaloryApplication.getInstance().getString(id)

    @JvmStatic
    fun get(id: Int): String = getString(id)

    /** The meal types of [type] (CaloryUtils' loadMealTypes). */
    @JvmStatic
    fun getMealTypes(type: Int, app: CaloryApplication): ArrayList<MealType> = CaloryUtils.loadMealTypes(type, app)

    /** A debug line in the log. */
    @JvmStatic
    fun log(message: String) {
        Log.d("Calory", message)
    }

    /** The icon font's code of a named icon, such as "0xf100". */
    @JvmStatic
    fun iconByName(name: String): String = CaloryUtils.getIconCode(name)

    /** The glyph of an icon code. */
    @JvmStatic
    fun icon(code: String): String = CaloryUtils.decodeCharCode(code)
}
