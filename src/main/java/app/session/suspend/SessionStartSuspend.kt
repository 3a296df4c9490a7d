/*
 * Coroutine body that returns whatever owner.recordType.fetchRecords produces.
 */
package app.session.suspend

import kotlinx.coroutines.CoroutineScope

class SessionStartSuspend(
    private val owner: SessionOwner
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {

        return owner.recordType.fetchRecords()

    }

}
