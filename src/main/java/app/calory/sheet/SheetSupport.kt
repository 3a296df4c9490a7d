package app.calory.sheet

import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.calory.utils.CaloryApplication

// Members under the names that the sheets were compiled against.

/** The app's shared preferences. */
val CaloryApplication.preferences: SharedPreferences?
    get() = prefs

/** LocalBroadcastManager's sendBroadcast. */
fun LocalBroadcastManager.c(intent: Intent): Boolean = sendBroadcast(intent)
