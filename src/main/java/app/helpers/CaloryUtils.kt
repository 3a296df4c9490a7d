package app.helpers

import app.billing.AppConstants
import app.billing.MacroUtils
import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.EventType
import unnamed.PreferenceKeys

/** The unit and sound settings as the settings lists' clicks save and read them. */
object CaloryUtils {
    @JvmStatic
    fun getSoundName(app: CaloryApplication): String = AppStore.getSoundName(app)

    @JvmStatic
    fun saveWeightUnit(unit: String, app: CaloryApplication) = AppStore.setWeightUnit(unit, app)

    @JvmStatic
    fun saveHeightUnit(unit: String, app: CaloryApplication) {
        AppStore.setHeightUnit(unit, app)
        AppConstants.notifyChanged(AppConstants.heightUnitKey, app)
    }

    /**
     * The water unit is stored as its position in the unit screen's water list (US fl oz, UK fl oz, ml, L),
     * and the water tracking macro takes the same unit.
     */
    @JvmStatic
    fun saveWaterUnit(unit: String, app: CaloryApplication) {
        val names = listOf(PreferenceKeys.USoz, PreferenceKeys.UKoz, PreferenceKeys.ml, PreferenceKeys.L).map { it.rawValue() }
        val position = names.indexOf(unit)
        if (position < 0) return
        app.prefs!!.edit().putInt("waterUnit", position).apply()
        MacroUtils.updateWaterTracking(position, 0.0, EventType.UPDATE_UNIT, false, 10)
    }

    @JvmStatic
    fun isNetworkAvailable(application: CaloryApplication): Boolean = app.calory.util.CaloryUtils.isNetworkAvailable(application)

    /** A debug line in the log. */
    @JvmStatic
    fun log(message: String) = utils.AppUtils.log(message)
}
