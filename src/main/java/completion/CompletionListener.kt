package completion

import kotlinx.coroutines.CompletableDeferred

/** A result that a finished job completes with its value (kotlinx.coroutines' CompletableDeferred). */
typealias CompletionListener = CompletableDeferred<Any?>
