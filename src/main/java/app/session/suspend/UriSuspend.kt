/*
 * Coroutine body that, when run, passes its stored URI to owner.recordType.handleUri and returns
 * nothing.
 */
package app.session.suspend

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriSuspend(
    private val owner: SessionOwner,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        owner.recordType.handleUri(uri)

    }

}
