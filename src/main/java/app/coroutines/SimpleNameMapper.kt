/*
 * Maps a constraint controller to the simple name of its runtime class.
 */
package app.coroutines

private typealias SessionViewModel = androidx.work.impl.constraints.controllers.ConstraintController<*>

object SimpleNameMapper : (SessionViewModel) -> String {
    override fun invoke(obj: SessionViewModel): String {
        return obj.javaClass.simpleName
    }
}
