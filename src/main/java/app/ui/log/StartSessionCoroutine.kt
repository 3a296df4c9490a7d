/*
 * Locks the owner's drag state, passing null, when the coroutine runs.
 */
package app.ui.log

import kotlinx.coroutines.CoroutineScope

class StartSessionCoroutine(val owner: DragNode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.dragState.lock(null)
    }
}
