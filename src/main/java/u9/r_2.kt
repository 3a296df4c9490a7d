package u9

/**
 * The content type of the lazy item at an index, as LazyListScope.items(list) computes it: the list's
 * item at that index handed to [contentType] ([kind] tells the call sites apart).
 */
class r_2(
    @JvmField val contentType: Function1<*, *>,
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (contentType as (Any?) -> Any?)(items[index])
}
