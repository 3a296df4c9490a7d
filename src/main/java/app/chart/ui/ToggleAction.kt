/*
 * Calls the callback with the negation of enabled, so enabled true sends false; both kinds behave
 * alike.
 */
package app.chart.ui

internal class ToggleAction(
    private val callback: Function1<Boolean, Unit>,
    private val enabled: Boolean,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> this.callback.invoke(!this.enabled)
            else -> this.callback.invoke(!this.enabled)
        }
    }
}
