package maps

/**
 * A mutable map whose reads of its entries go through a built snapshot: [size] and [entries] come from
 * [build], and an entry removed through the iterator is removed from this map.
 */
abstract class MutableMapBase<K, V> : AbstractMutableMap<K, V>() {
    abstract fun build(): Map<K, V>

    override val size: Int
        get() = build().size

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
            override val size: Int
                get() = this@MutableMapBase.size

            override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
                throw UnsupportedOperationException("entries are added through put")

            override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = object : MutableIterator<MutableMap.MutableEntry<K, V>> {
                val snapshot = build().entries.iterator()
                var last: MutableMap.MutableEntry<K, V>? = null

                override fun hasNext(): Boolean = snapshot.hasNext()

                override fun next(): MutableMap.MutableEntry<K, V> {
                    val entry = snapshot.next()
                    return java.util.AbstractMap.SimpleEntry(entry.key, entry.value).also { last = it }
                }

                override fun remove() {
                    val entry = checkNotNull(last) { "next was not called" }
                    this@MutableMapBase.remove(entry.key)
                    last = null
                }
            }
        }
}
