package helpers

import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication

/** Whether the user tracks macros, so that logs show their fat, carbs and protein line. */
object MacroSettings {
    @JvmStatic
    fun showsMacros(application: CaloryApplication): Boolean = AppStore.isMacroTrackingEnabled(application)
}
