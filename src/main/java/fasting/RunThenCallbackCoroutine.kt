package fasting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun runThenCallbackCoroutine(
    scope: CoroutineScope,
    callback: Function0<Unit>,
    manager: FastingPlanViewModel2
) {
    val syncJob: Deferred<Unit> = scope.async {
        syncFastingLogCoroutine(manager)
    }
    // wait for the log update to finish before running the callback
    syncJob.await();
    // Runs only after the sync finishes. An exception from the sync is rethrown by await and skips
    // the callback.
    callback()
}
