package app.coroutines

import app.session.SessionViewModel

/**
 * Uses the runtime class's simple name, so subclasses map to their own names.
 */
object SimpleNameMapper : (SessionViewModel) -> String {
    override fun invoke(obj: SessionViewModel): String {
        return obj.javaClass.simpleName
    }
}
