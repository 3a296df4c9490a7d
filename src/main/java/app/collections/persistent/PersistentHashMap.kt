package app.collections.persistent

/**
 * A persistent hash map over the trie whose root is [node], holding [count] entries. It never changes:
 * [builder] gives a mutable copy whose [PersistentHashMapBuilder.build] makes the next map.
 */
class PersistentHashMap(val node: PhysicsMath, val count: Int) : AbstractMap<Any?, Any?>() {
    override val size: Int
        get() = count

    override fun containsKey(key: Any?): Boolean = node.containsKey(key.hashCode(), 0, key)

    override fun get(key: Any?): Any? = node.get(key.hashCode(), 0, key)

    @Suppress("UNCHECKED_CAST")
    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = object : AbstractSet<Map.Entry<Any?, Any?>>() {
            override val size: Int
                get() = count

            override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = TrieEntryIterator(node) as Iterator<Map.Entry<Any?, Any?>>
        }

    fun builder(): PersistentHashMapBuilder = PersistentHashMapBuilder(this)

    companion object {
        val EMPTY = PersistentHashMap(PhysicsMath.EMPTY, 0)
    }
}
