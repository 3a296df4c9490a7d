package app.prefs

import android.content.SharedPreferences

/** Stores one preference at once. */
object SharedPrefsHelper {
    @JvmStatic
    fun put(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }
}
