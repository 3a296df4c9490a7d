/*
 * Forwards each value a flow emits, together with one fixed work spec, to a WorkManager
 * constraints listener.
 */
package app.collectors

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector

/** Kind 2 hands each combined constraint state of [spec] to [output]. */
class SubtitleUpdater(val kind: Int, val output: OnConstraintsStateChangedListener, val spec: WorkSpec) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ConstraintsState fails this cast with a ClassCastException.
        output.onConstraintsStateChanged(spec, value as ConstraintsState)
    }
}
