/*
 * A do-nothing callback for calls that require a Function0 argument.
 */
package fasting

object EmptyCallback : Function0<Unit> {

    override fun invoke() {

    }
}
