/*
 * A suspending function object that runs block on input. After block returns, it passes the stored
 * scope, not the receiver, and a new ComponentList to u_2.C.
 */
package app.permission.ui

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException as ComponentList

class ScopedBlockCoroutine(
    val block: suspend (Any?) -> Any?,
    val input: Any?,
    val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        block(input)
        com.google.crypto.tink.internal.u_2.C(scope, ComponentList())
    }
}
