package app.session

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.ProducerScope

/** One collector of a controller's constraint flow: each state it is given goes to [scope] as met or not met. */
class SubscriberRecord(val viewModel: SessionViewModel, val scope: ProducerScope<Any?>) {
    fun onStateChanged(state: Any?) {
        scope.trySend(
            if (viewModel.isConstrained(state)) ConstraintsState.ConstraintsNotMet(viewModel.reason) else ConstraintsState.ConstraintsMet,
        )
    }
}
