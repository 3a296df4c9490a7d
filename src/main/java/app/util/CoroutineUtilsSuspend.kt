package app.util

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Suspending steps of callback flows. */
object CoroutineUtilsSuspend {
    /** Suspends until [scope]'s channel is closed or cancelled, then runs [onClose]. */
    suspend fun awaitClose(scope: ProducerScope<*>, onClose: () -> Unit) = scope.awaitClose(onClose)
}
