/*
 * Produces a lazy chain of values: the first comes from the seed's seedFunction, and each later
 * one comes from nextFunction applied to the previous value. The chain ends at the first null
 * result. hasNext and next both compute the pending value on demand, so callers may use either one
 * first.
 */
package app.util.sequences

import java.util.NoSuchElementException

class GeneratorIterator(private val seed: GeneratorSequence) : Iterator<Any?> {


    private var nextValue: Any? = null
    /**
     * -2 means not started, -1 means the value was handed out and the next is due, 0 means ended,
     * and 1 means a value is waiting.
     */
    private var nextState = -2

    private fun computeNext() {
        nextValue = if (nextState == -2) {
            seed.seedFunction()
        } else {
            val generator = seed.nextFunction
            val lastValue = nextValue
            generator(lastValue!!)
        }

        nextState = if (nextValue == null) 0 else 1
    }


    override fun next(): Any? {
        if (nextState < 0) {
            computeNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }

        val result = this.nextValue as Any
        // Marks the value as consumed so the next call computes a new one from it.
        nextState = -1
        return result
    }


    override fun hasNext(): Boolean {
        if (nextState < 0) {
            computeNext()
        }

        return nextState == 1
    }

}
