package anim

/**
 * A list's content type by index, as LazyListScope.items(list) builds it: [contentType] of the
 * item at that index (none unless one is given). [kind] is the compiled lambda's case number.
 */
class ListLambda(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val contentType: Function1<Any?, Any?> = { null },
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = contentType(items[(index as Number).toInt()])
}
