package fm

/** The standard library's array helpers, under the name the decompiled callers use. */
object m_2 {
    /** The array's elements as a list, in order (kotlin.collections.toList). */
    @JvmStatic
    fun <T> C0(array: Array<out T>): List<T> = array.toList()
}
