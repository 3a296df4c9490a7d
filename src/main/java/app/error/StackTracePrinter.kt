/*
 * A stateless failure handler that writes each Throwable's stack trace to standard error.
 */
package app.error

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
