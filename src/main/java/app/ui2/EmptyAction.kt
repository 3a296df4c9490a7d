/*
 * A no-argument callback that does nothing and just returns Unit.
 */
package app.ui2

object EmptyAction : Function0<Unit> {
    override fun invoke() {
        return
    }
}
