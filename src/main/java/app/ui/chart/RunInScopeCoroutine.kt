package app.ui.chart

import com.google.crypto.tink.internal.u_2

suspend fun RunInScopeCoroutine(receiver: x2.z_2, onStart: (x2.t_2) -> Unit, onMove: (x2.t_2) -> Unit, onEnd: (x2.t_2) -> Unit, millis: Long) {
    u_2.L {
        // Gives LaunchCollectCoroutine the CoroutineScope receiver it requires.
        LaunchCollectCoroutine(receiver, onStart, onMove, onEnd, millis)
    }
}
