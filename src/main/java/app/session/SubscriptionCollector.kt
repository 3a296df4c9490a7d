package app.session

import kotlinx.coroutines.channels.ProducerScope
import androidx.work.Logger as Logger2
import app.tracker.Tags
import app.ui.log.DispatchAction
import app.util.CoroutineUtilsSuspend
import kotlin.coroutines.Continuation

class SubscriptionCollector(
    val viewModel: SessionViewModel,
) : suspend (ProducerScope<Any?>) -> Unit {
    /** The form the constraints tracker builds, with the coroutine's completion, which the block does not keep. */
    constructor(viewModel: SessionViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // One record is made for each collecting scope.
        val record = SubscriberRecord(viewModel, scope)
        with(viewModel.stateHolder) {
            // Adding the record, the first-subscriber setup and the initial delivery all run under
            // one lock. The state a subscriber first receives is therefore the one read under that
            // lock.
            synchronized(lock) {
                // If add reports the record as already present, no state is delivered to it.
                if (subscribers.add(record)) {
                    // The first subscriber reads the initial state and starts tracking.
                    if (subscribers.size == 1) {
                        currentState = computeState()
                        Logger2.get().debug(
                            Tags.TAG,
                            javaClass.simpleName + ": initial state = " + currentState,
                        )
                        notifyChanged()
                    }
                    record.onStateChanged(currentState)
                }
            }
        }
        // Suspends until the scope is closed, then runs the action built with this record.
        CoroutineUtilsSuspend.awaitClose(scope, DispatchAction(17, viewModel, record))
    }
}
