/*
 * Accepts a number, converts it to Float and discards it.
 */
package app.motion

object NoOpFloatConsumer : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        (o as Number).toFloat()
    }
}
