package listeners

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Waits for the CDO client id: once "cfgGuid" holds an id that starts with "b1-", the listener
 * unregisters itself and resumes the waiting caller with it.
 */
class CdoPrefsListener(
    private val preferences: SharedPreferences,
    private val continuation: Continuation<String>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != "cfgGuid") return
        val cfgGuid = preferences.getString("cfgGuid", "") ?: ""
        if (cfgGuid.startsWith("b1-")) {
            preferences.unregisterOnSharedPreferenceChangeListener(this)
            continuation.resume(cfgGuid)
        }
    }
}
