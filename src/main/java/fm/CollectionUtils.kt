package fm

object CollectionUtils {
    /** A new list of the list's elements followed by [element]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> plus(list: Collection<*>, element: T): List<T> = (list as Collection<T>) + element
}
