package app.ui.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose helper: the pointer-event waits that compiled gesture code calls. */
object PointerUtils {
    /** Waits for the first pointer to go down (a down that is not yet consumed) and returns its change. */
    suspend fun awaitFirstDown(scope: PointerInputScope): PointerInputChange = scope.awaitPointerEventScope { awaitFirstDown() }
}
