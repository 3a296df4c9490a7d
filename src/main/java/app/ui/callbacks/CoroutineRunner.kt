/*
 * Adapts a ParentRunner into a suspending block that calls the node's handler with the node
 * itself.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored.
 */
class CoroutineRunner(
    val node: ParentRunner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val node = node
        node.handler.invoke(node)
    }
}
