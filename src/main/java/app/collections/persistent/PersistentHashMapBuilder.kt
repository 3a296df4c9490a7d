/*
 * Builder over a persistent hash map: edits go to a mutable root trie node, and build wraps that
 * root in a new PersistentHashMap only when it is no longer the base map's node. Each mutating
 * call hands the builder to the node method and reads oldValue or entryCount after it returns.
 */
package app.collections.persistent

import builders.MapBuilder
import maps.MutableMapBase
import mutability.IntCounter
import mutability.MutabilityOwnership

open class PersistentHashMapBuilder(var baseMap: PersistentHashMap) : MutableMapBase<Any?, Any?>(), MapBuilder<Any?, Any?> {
    var edits: MutabilityOwnership = MutabilityOwnership()
    var root: PhysicsMath = baseMap.node
    var entryCount: Int = baseMap.count
    var modCount: Int = 0

    override fun build(): PersistentHashMap {
        // An untouched root returns the same baseMap, so building without edits allocates nothing.
        baseMap = if (root === baseMap.node) {
            baseMap
        } else {
            edits = MutabilityOwnership()
            PersistentHashMap(root, entryCount)
        }

        return baseMap
    }

    fun updateSize(newSize: Int) {
        entryCount = newSize
        modCount++
    }

    override fun containsKey(key: Any?): Boolean = root.containsKey(key.hashCode(), 0, key)

    override fun get(key: Any?): Any? = root.get(key.hashCode(), 0, key)

    /**
     * Stored temporarily during the old value lookup.
     */
    var oldValue: Any? = null
    final override fun put(key: Any?, value: Any?): Any? {
        // Cleared first so a value from an earlier call is not returned for a new key.
        oldValue = null
        root = root.mutablePut(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    final override fun putAll(from: Map<out Any?, Any?>) {
        val fromPersistentMapInstance = when (from) {
            is PersistentHashMap -> from
            is PersistentHashMapBuilder -> from.build()
            else -> null
        }

        if (fromPersistentMapInstance != null) {
            val intCounter = IntCounter()
            intCounter.count = 0

            val sizeBefore = entryCount
            root = root.mutablePutAll(fromPersistentMapInstance.node, 0, intCounter, this)

            // intCounter counts incoming keys already present: 3 entries plus 4 incoming with 2
            // shared gives 5.
            val newSize = sizeBefore + fromPersistentMapInstance.count - intCounter.count

            if (sizeBefore != newSize) {
                updateSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: Any?): Any? {
        oldValue = null
        // A null result becomes EMPTY, so root is never null.
        root = root.mutableRemove(key.hashCode(), key, 0, this) ?: PhysicsMath.EMPTY

        return oldValue
    }

    final override fun remove(key: Any?, value: Any?): Boolean {
        val oldSize = entryCount
        root = root.mutableRemoveEntry(key.hashCode(), key, value, 0, this) ?: PhysicsMath.EMPTY

        // True only when the trie call changed entryCount.
        return oldSize != entryCount
    }

    final override fun clear() {
        root = PhysicsMath.EMPTY
        updateSize(0)
    }
}
