package data

import app.calory.util.AppStore
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication

/** The weight log sheet's storage: the stored weight unit and the writes of a log entry (AppStore's). */
object WeightLogRepository {
    private val store = AppStore(0)

    @JvmStatic
    fun getWeightUnit(app: CaloryApplication): String? = AppStore.getWeightUnit(app)

    /** Rewrites an edited entry (none when it could not be built), kept active, and updates its Health Connect record. */
    @JvmStatic
    fun updateWeightLog(log: WeightLog?, app: CaloryApplication) {
        if (log != null) AppStore.updateWeightLog(store, log, app, false, 8)
    }

    /** Saves the day's entry: it replaces the active entry of that day, or is inserted. */
    @JvmStatic
    fun upsertWeightLog(log: WeightLog?, app: CaloryApplication) {
        if (log != null) store.upsertWeightLog(log, app)
    }
}
