package ch

/** The standard library's collection helpers under their compiled names: T is listOf(vararg), S listOf(element). */
object h_2 {
    @JvmStatic
    fun <E> T(elements: Array<out E>): List<E> = elements.asList()

    /** listOf(element). */
    @JvmStatic
    fun <E> S(element: E): List<E> = listOf(element)

    /** kotlinx.coroutines' delay, under the name the weight screen's delayed task calls. */
    @JvmStatic
    suspend fun E(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
