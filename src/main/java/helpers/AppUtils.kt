package helpers

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The app's helpers under the names that the settings and fasting screens call ([CaloryUtils]). */
object AppUtils {
    /** What the settings screen refreshes on: a bottom sheet's selection (week start, dark mode, theme colour). */
    @JvmField val ACTION_SETTINGS: String = AppConstants.refreshSettingsAction

    /** The premium features changed: plates, goals and ads are shown again. */
    @JvmField val ACTION_CONFIG: String = AppConstants.refreshPremiumAction

    /** The app's face of [style] (1 regular, 2 bold, 3 semibold, 4 medium, 6 plate icons). */
    @JvmStatic
    fun getFont(context: Context, style: Int): Typeface = CaloryUtils.getTypeface(context, style)

    /** The face of body text. */
    @JvmStatic
    fun textFont(context: Context): Typeface = CaloryUtils.getTypeface(context, 1)

    @JvmStatic
    fun formatEnergy(amount: Double, app: CaloryApplication, isHtmlTag: Boolean): String =
        CaloryUtils.formatEnergy(amount, app, isHtmlTag)

    @JvmStatic
    fun formatValue(amount: Number, app: CaloryApplication, isHtmlTag: Boolean): String =
        CaloryUtils.formatEnergy(amount.toDouble(), app, isHtmlTag)

    @JvmStatic
    fun roundTo(scale: Int, value: Double): Double = CaloryUtils.roundTo(scale, value)

    @JvmStatic
    fun handleItemClick(hapticFeedback: HapticFeedback) = CaloryUtils.performHapticClick(hapticFeedback)

    @JvmStatic
    fun isNetworkAvailable(app: CaloryApplication): Boolean = CaloryUtils.isNetworkAvailable(app)

    /** The hours a day may start at, "00:00" to "23:00". */
    @JvmStatic
    fun getDayStartTimes(): List<String> = CaloryUtils.getHourLabels()
}
