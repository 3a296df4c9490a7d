/*
 * A callback whose invoke has an empty body, for callers that need some () -> Unit.
 */
package app.ui2

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
