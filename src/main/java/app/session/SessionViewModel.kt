package app.session

import androidx.work.impl.model.WorkSpec

/**
 * A constraint controller over one tracked state (WorkManager's constraint controller, whose tracker is
 * private to it): which work specs it applies to, and whether a value of the state holds them back.
 */
abstract class SessionViewModel(val stateHolder: SessionStateHolder) {
    /** The stop reason reported while the constraint is not met. */
    abstract val reason: Int

    abstract fun appliesTo(spec: WorkSpec): Boolean

    abstract fun isConstrained(state: Any?): Boolean
}
