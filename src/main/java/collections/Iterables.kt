package collections

/** The capacity that compiled code gives a list mapped from [items]: their size, or 10 when it is unknown. */
object Iterables {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
