package app.coroutines

import androidx.work.impl.constraints.controllers.ConstraintController as SessionViewModel

/**
 * Uses the runtime class's simple name, so subclasses map to their own names.
 */
object SimpleNameMapper : (SessionViewModel) -> String {
    override fun invoke(obj: SessionViewModel): String {
        return obj.javaClass.simpleName
    }
}
