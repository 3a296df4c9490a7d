package lists

/** A read-only list of the given items, in their order. */
object ListFactory {
    @JvmStatic
    fun <T> of(items: Array<T>): List<T> = items.toList()
}
