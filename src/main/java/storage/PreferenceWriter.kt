package storage

import android.content.SharedPreferences

/** Writes one setting to the app's preferences. */
object PreferenceWriter {
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }
}
