package shared

import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication

/** The user's stored energy and weight units (AppStore's). */
object UnitSettings {
    @JvmStatic
    fun energyUnit(app: CaloryApplication): String = AppStore.getCalorieUnit(app)

    @JvmStatic
    fun weightUnit(app: CaloryApplication): String = AppStore.getWeightUnit(app)
}
