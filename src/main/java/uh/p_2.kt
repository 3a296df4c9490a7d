package uh

import android.content.SharedPreferences

object p_2 {
    /** Stores a boolean setting under key. */
    @JvmStatic
    fun i(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }
}
