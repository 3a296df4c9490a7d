/*
 * Adapts a scope-taking block into a zero-argument callable, with the scope bound when the object
 * is built.
 */
package app.error

import app.error.AsyncScope as ExecutionScope

// Runs the block and reports failures to onError; mode 0 swallows them, other modes rethrow.
class GuardedLambda(
    val block: (ExecutionScope) -> Any?,
    val argument: ExecutionScope,
    val onError: ((Throwable) -> Unit)?,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                try {
                    block.invoke(argument)
                } catch (throwable: Throwable) {
                    onError?.invoke(throwable)
                }
                // Mode 0 discards the block's result, so callers get Unit whether the block
                // succeeded or failed.
                return Unit
            }
            else -> {
                try {
                    return block.invoke(argument)
                } catch (throwable: Throwable) {
                    onError?.invoke(throwable)
                    // The handler runs before the rethrow, so the caller receives the same
                    // Throwable after it has been reported.
                    throw throwable
                }
            }
        }
    }
}
