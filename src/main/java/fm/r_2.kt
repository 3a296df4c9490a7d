package fm

/** Helper: the stdlib collection calls that compiled code makes by short names. */
object r_2 {
    /** The non-null items of [items], in order. */
    @JvmStatic
    fun B0(items: Iterable<*>): List<Any> = items.filterNotNull()

    /** The first item of [items], or null when it is empty. */
    @JvmStatic
    fun F0(items: List<*>): Any? = items.firstOrNull()

    /** [collection] followed by [elements]. */
    @JvmStatic
    fun R0(elements: Iterable<*>, collection: Collection<*>): List<Any?> = collection + elements
}
