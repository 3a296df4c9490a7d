package app.ui.layout

/**
 * Lambda returning the element of [indices] at the position given as its second argument.
 *
 * @property kind Lambda kind.
 * @property indices The values looked up by position.
 */
class IndexLookup(
    val kind: Int,
    val indices: IntArray
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(any0: Any?, any1: Any?, any2: Any?): Any? {
        // The first and third arguments are ignored; a position outside indices throws
        // ArrayIndexOutOfBoundsException.
        return indices[(any1 as Number).toInt()]
    }
}
