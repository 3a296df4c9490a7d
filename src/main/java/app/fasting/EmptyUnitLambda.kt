/*
 * A shared, stateless zero-argument function whose invoke does nothing and returns Unit.
 */
package app.fasting

object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() = Unit
}
