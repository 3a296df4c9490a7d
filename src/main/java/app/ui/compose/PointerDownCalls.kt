package app.ui.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration

/** Waits for the next pointer to go down in [scope]. */
suspend fun awaitDown(scope: PointerInputScope): PointerInputChange = scope.awaitPointerEventScope { awaitFirstDown() }

/** The time of the change (its uptime). */
val PointerInputChange.timeMillis: Long
    get() = uptimeMillis

/** The view configuration of the input scope. */
fun PointerInputScope.settings(): ViewConfiguration = viewConfiguration

/** The least time between a tap and the next one that counts as a second tap. */
fun ViewConfiguration.minIntervalMillis(): Long = doubleTapMinTimeMillis
