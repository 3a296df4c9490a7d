package util

import android.util.Log

/** The app's debug log: [message] under [tag]. */
object AppLog {
    @JvmStatic
    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }
}
