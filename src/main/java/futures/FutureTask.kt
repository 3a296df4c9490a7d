package futures

import java.util.concurrent.CompletableFuture

/**
 * The completer of a future that a coroutine or callback fills in (the role of AndroidX's
 * CallbackToFutureAdapter.Completer): [set] or [setException] settles [future]; once
 * [attemptedSetting] is true, dropping the completer leaves the future as it is.
 */
class FutureTask<T>(@JvmField var tag: Any?) {
    /** The future that callers wait on; [SafeFuture.delegate] holds its state. */
    class SafeFuture<T>(@JvmField val delegate: CompletableFuture<T>)

    @JvmField
    var future: SafeFuture<T>? = SafeFuture(CompletableFuture())

    /** Completed when the future is cancelled, so that a cancel listener can run. */
    @JvmField
    var cancellationFuture: CompletableFuture<Void?>? = CompletableFuture()

    @JvmField
    var attemptedSetting = false

    /** Settles the future with [value]; false if it was settled before. */
    fun set(value: T): Boolean {
        attemptedSetting = true
        val settled = future?.delegate?.complete(value) ?: false
        if (settled) release()
        return settled
    }

    /** Fails the future with [t]; false if it was settled before. */
    fun setException(t: Throwable): Boolean {
        attemptedSetting = true
        val settled = future?.delegate?.completeExceptionally(t) ?: false
        if (settled) release()
        return settled
    }

    private fun release() {
        tag = null
        future = null
        cancellationFuture?.complete(null)
        cancellationFuture = null
    }
}
