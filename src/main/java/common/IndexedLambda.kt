package common

/**
 * A list's item key by index, as LazyListScope.itemsIndexed(list, key) builds it: [key] of the
 * index and the item at it. [kind] is the compiled lambda's case number.
 */
class IndexedLambda(
    @JvmField val kind: Int,
    @JvmField val key: Function2<*, *, *>,
    @JvmField val items: List<*>,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        return (key as (Any?, Any?) -> Any?)(i, items[i])
    }
}
