/*
 * Coroutine body that, when run, passes its stored URI and input event to
 * owner.recordType.handleInputEvent.
 */
package app.session.suspend

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class InputEventSuspend(
    private val owner: SessionOwner,
    private val uri: Uri,
    private val event: InputEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        owner.recordType.handleInputEvent(uri, event)

    }

}
