/*
 * Wraps the system clock as a no-argument function returning epoch milliseconds.
 */
package app.calory.util

object CurrentTimeMillisFunction : () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()

}
