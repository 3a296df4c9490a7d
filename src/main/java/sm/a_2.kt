package sm

/** Collections helper: the map of the given pairs, in their order (mapOf), from pairs or from an array of them. */
object a_2 {
    @JvmStatic
    fun <K, V> i0(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    @JvmStatic
    @JvmName("i0FromArray")
    fun <K, V> i0(pairs: Array<Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
