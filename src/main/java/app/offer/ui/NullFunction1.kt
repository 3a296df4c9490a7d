/*
 * Supplies three shared constant functions that ignore their argument and return null; the type
 * number is never stored.
 */
package app.offer.ui

/** A one-argument function that always returns null. */
class NullFunction1(type: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullFunction1(0)

        @JvmField
        val SECOND_INSTANCE = NullFunction1(1)

        @JvmField
        val THIRD_INSTANCE = NullFunction1(2)
    }
}
