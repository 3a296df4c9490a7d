package utils

import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.calory.util.AppStore
import helpers.AppUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The app's stored refresh flag, under the name the food-log step calls. */
object PreferenceHelper {
    /** Records that the main screen reloads its data when it shows again (AppStore's main-refresh flag). */
    @JvmStatic
    fun setRefreshNeeded(needed: Boolean) = AppStore.setMainRefresh(CaloryApplication.instance!!, needed)

    /** The feedback of a list selection (the fasting cards' tap): a haptic click on [feedback]. */
    @JvmStatic
    fun saveSelection(feedback: HapticFeedback) = AppUtils.handleItemClick(feedback)
}
