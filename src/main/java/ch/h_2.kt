package ch

/** The standard library's collection helpers under their compiled names: T is listOf(vararg). */
object h_2 {
    @JvmStatic
    fun <E> T(elements: Array<out E>): List<E> = elements.asList()

    /** kotlinx.coroutines' delay, under the name the weight screen's delayed task calls. */
    @JvmStatic
    suspend fun E(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
