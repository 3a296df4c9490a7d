package app.billing

import app.data.KEY_IS_DEFAULT_PLATES_CREATED
import com.ralvotia.calory.utils.CaloryApplication

/** Whether the default plates exist: the preference that PlateSeeder checks before seeding. */
object PlateFlags {
    @JvmStatic
    fun setPlatesCreated(created: Boolean) {
        CaloryApplication.getAppInstance().prefs!!.edit().putBoolean(KEY_IS_DEFAULT_PLATES_CREATED, created).apply()
    }
}
