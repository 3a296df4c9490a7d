package em

/** Gives one of the image loader's parts (a cache, a call factory), made when it is first asked for. */
fun interface ComponentFactory<out T> {
    fun getValue(): T
}

/** A pair of values: a keyer with the data type it keys. */
typealias Pair<A, B> = kotlin.Pair<A, B>
