package app.offer.ui

/**
 * Takes a list index and returns [block] applied to the element of [mapper]
 * at that index.
 */
class ListMapper(
    private val block: Function1<Any?, Any?>,
    private val mapper: List<Any?>,
    private val type: Int
) : Function1<Any?, Any?> {
    fun map(index: Int): Any? = block.invoke(mapper.get(index))

    /**
     * A non-Number throws ClassCastException, and toInt() truncates, so 2.7 reads element 2.
     */
    override fun invoke(index: Any?): Any? = map((index as Number).toInt())
}
