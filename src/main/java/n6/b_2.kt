/*
 * Wraps the process-wide LocalBroadcastManager: the companion's a builds the wrapper from a
 * context, then b registers a receiver for its filter, c sends an intent to matching receivers and
 * d unregisters.
 */
package n6

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The app-local broadcasts of a context (LocalBroadcastManager): register, send, unregister. */
class b_2 private constructor(private val manager: LocalBroadcastManager) {

    fun b(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    /**
     * The result is true only when at least one registered receiver's filter matched the intent.
     */
    fun c(intent: Intent): Boolean = manager.sendBroadcast(intent)

    fun d(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        @JvmStatic
        fun a(context: Context): b_2 = b_2(LocalBroadcastManager.getInstance(context))
    }
}
