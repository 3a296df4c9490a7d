/*
 * Turns a function that reads snapshot state into a stream of distinct values: evaluations run in
 * read-only snapshots that record the objects read, and an apply observer queues change sets for
 * the loop to test against them.
 */
package app.flow

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctSetCollector<T>(
    private val valueProvider: () -> T
) {

    // Re-reads the value whenever an applied snapshot changed something it read,
    // and emits it only when it differs from the last emitted value.
    suspend fun emitInto(downstream: FlowCollector<T>) {
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // Unlimited capacity means trySend from the apply observer never drops a change set while
        // emit is suspended.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val observerHandle = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            var last = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(valueProvider)
                } finally {
                    dispose()
                }
            }
            downstream.emit(last)
            while (true) {
                var found = false
                var newElements = appliedChanges.receive()
                // Drains all queued batches first, so a burst of applies triggers at most one
                // re-evaluation.
                while (true) {
                    found = found || readSet.any { it in newElements }
                    newElements = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Cleared before re-running so only objects the newest evaluation reads can
                    // trigger the next one.
                    readSet.clear()
                    val value = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(valueProvider)
                        } finally {
                            dispose()
                        }
                    }
                    if (value != last) {
                        last = value
                        downstream.emit(value)
                    }
                }
            }
        } finally {
            // Runs on cancellation too, so the apply observer never outlives the collector.
            observerHandle.dispose()
        }
    }
}
