package mc

import android.app.Activity
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColorHelper
import com.ralvotia.calory.utils.CaloryApplication

/** The app's theme colour for Compose, as the Long that packs a Color ([ThemeColorHelper.getThemeColor]). */
object a_2 {
    @JvmStatic
    fun b(activity: Activity): Long = Color(ThemeColorHelper.getThemeColor(activity)).value.toLong()

    @JvmStatic
    fun c(application: CaloryApplication, activity: Activity): Long = b(activity)
}
