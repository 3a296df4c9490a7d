package ch

/** The standard library's collection helpers under their compiled names: T is listOf(vararg). */
object h_2 {
    @JvmStatic
    fun <E> T(elements: Array<out E>): List<E> = elements.asList()
}
