/*
 * Each call creates a new Handler bound to the main looper.
 */
package app.logging

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
