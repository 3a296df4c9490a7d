/*
 * Zero-argument function that always returns null, shared through one companion instance.
 */
package funcs.empty

class NullProvider : Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        val instance = NullProvider()
    }
}
