/*
 * Four shared lambdas that differ only in kind; invoke ignores its argument and does nothing.
 */
package app.ui.layout

/**
 * Placement lambda that places nothing.
 */
class NoOpConsumer(val kind: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }

    companion object {
        val NO_PLACEMENT = NoOpConsumer(0)
        val EMPTY_PLACEMENT = NoOpConsumer(1)
        val SKIP_PLACEMENT = NoOpConsumer(2)
        val IGNORE_PLACEMENT = NoOpConsumer(3)
    }
}
