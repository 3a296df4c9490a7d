package app.util.sequences

/**
 * The values that [seedFunction] starts and [nextFunction] makes from each value in turn, up to the first null
 * (the standard library's generateSequence, whose class is internal).
 */
class GeneratorSequence(val seedFunction: () -> Any?, val nextFunction: (Any) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = GeneratorIterator(this)
}
