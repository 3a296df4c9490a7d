/*
 * Converts a numeric index to an Int, reads that slot of items and returns the mapper's result for
 * it. A non-Number index throws ClassCastException, and an index outside items throws
 * ArrayIndexOutOfBoundsException.
 */
package app.fasting

import kotlin.jvm.internal.Lambda

/**
 * Mapper that indexes into an array and applies a function.
 */
class IndexedFunctionMapper(
    mapper: IndexedFunction,
    @JvmField val items: Array<Any?>,
    @JvmField val mode: Int
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    @JvmField val mapper: Function1<Any?, Any?> = mapper

    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        return when (mode) {
            0 -> mapper.invoke(items[position])
            else -> mapper.invoke(items[position])
        }
    }
}
