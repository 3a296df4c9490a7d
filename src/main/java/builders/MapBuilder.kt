package builders

/** A mutable map that turns into a persistent map: [build] hands out the map as it now stands. */
interface MapBuilder<K, V> : MutableMap<K, V> {
    fun build(): Map<K, V>
}
