package continuations

import kotlinx.coroutines.CancellableContinuation

/** A suspended caller's continuation, which can be cancelled (kotlinx.coroutines' CancellableContinuation). */
typealias PendingContinuation = CancellableContinuation<*>
