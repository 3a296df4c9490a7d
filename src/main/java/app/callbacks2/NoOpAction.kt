/*
 * A callback that does nothing; the index is ignored, so the three shared instances behave
 * identically.
 */
package app.callbacks2

class NoOpAction(index: Int) : () -> Unit {
    override fun invoke() {
        //  no-op
    }

    companion object {
        val first: NoOpAction= NoOpAction(0)
        val second: NoOpAction = NoOpAction(1)
        val third: NoOpAction= NoOpAction(2)
    }
}
