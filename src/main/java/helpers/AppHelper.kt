/*
 * Gives static access to the running CaloryApplication instance and reads its water-tracking
 * setting from AppStore, both callable from Java.
 */
package helpers

import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication

/** The running application and its water-tracking setting. */
object AppHelper {
    @JvmStatic
    fun getApp(): CaloryApplication = CaloryApplication.getInstance()

    @JvmStatic
    fun isWaterTrackingEnabled(app: CaloryApplication): Boolean = AppStore.isWaterTrackingEnabled(app)
}
