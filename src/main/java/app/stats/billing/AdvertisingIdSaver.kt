package app.stats.billing

import advertising.AdIdInfo
import android.content.Context
import androidx.core.content.edit
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.logging.logd

// Saves the resolved advertising id to prefs and hands it to the caller.
class AdvertisingIdSaver(
    private val info: AdIdInfo,
    private val context: Context,
    private val callback: (String?) -> Unit
) {
    internal fun save() {
        val newAdvertisingID = info.advertisingId
        // Written before the callback runs, so prefs already hold the new id inside it; a null id
        // removes the key.
        StatsUtils.prefs(context).preferences.edit { putString("advertising_id", newAdvertisingID) }
        callback(newAdvertisingID)
        logd { newAdvertisingID }
    }
}
