package app.collections.persistent

import mutability.IntCounter

/**
 * A node of the persistent hash map's trie (a compressed hash-array mapped trie). Each level takes the next
 * five bits of a key's hash, from the lowest: a position set in [dataMap] holds one key/value pair, one set
 * in [nodeMap] a child node. [buffer] holds the pairs first, bitCount(dataMap) * 2 slots in position order,
 * then the children in position order. Below level 6 (shift above 30) the hash is used up: such a node holds
 * keys of one hash only, its whole buffer pairs. A node is never changed: an edit copies the nodes on its path
 * and tells the builder what it found (the value it replaced or removed, the new size).
 */
class PhysicsMath(val dataMap: Int, val nodeMap: Int, val buffer: Array<Any?>) {
    /** The slots that hold pairs: all of them in a node below the deepest level (no bits set). */
    private val dataSlots: Int
        get() = if (dataMap == 0 && nodeMap == 0) buffer.size else Integer.bitCount(dataMap) * 2

    private fun entryIndex(bit: Int) = Integer.bitCount(dataMap and (bit - 1)) * 2

    private fun nodeIndex(bit: Int) = Integer.bitCount(dataMap) * 2 + Integer.bitCount(nodeMap and (bit - 1))

    private fun collisionIndex(key: Any?): Int {
        for (i in buffer.indices step 2) if (buffer[i] == key) return i
        return -1
    }

    fun containsKey(hash: Int, shift: Int, key: Any?): Boolean {
        if (shift > MAX_SHIFT) return collisionIndex(key) != -1
        val bit = bitOf(hash, shift)
        return when {
            dataMap and bit != 0 -> buffer[entryIndex(bit)] == key
            nodeMap and bit != 0 -> (buffer[nodeIndex(bit)] as PhysicsMath).containsKey(hash, shift + BITS, key)
            else -> false
        }
    }

    fun get(hash: Int, shift: Int, key: Any?): Any? {
        if (shift > MAX_SHIFT) return collisionIndex(key).let { if (it == -1) null else buffer[it + 1] }
        val bit = bitOf(hash, shift)
        return when {
            dataMap and bit != 0 -> entryIndex(bit).let { if (buffer[it] == key) buffer[it + 1] else null }
            nodeMap and bit != 0 -> (buffer[nodeIndex(bit)] as PhysicsMath).get(hash, shift + BITS, key)
            else -> null
        }
    }

    fun mutablePut(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): PhysicsMath =
        put(hash, key, value, shift, builder, null)

    /** Puts every pair of [other], a node at the same [shift]; [counter] counts the keys that were already here. */
    fun mutablePutAll(other: PhysicsMath, shift: Int, counter: IntCounter, builder: PersistentHashMapBuilder): PhysicsMath {
        var node = this
        other.forEachEntry { key, value -> node = node.put(key.hashCode(), key, value, shift, null, counter) }
        return node
    }

    /** The node without [key], or null when nothing is left in it. */
    fun mutableRemove(hash: Int, key: Any?, shift: Int, builder: PersistentHashMapBuilder): PhysicsMath? =
        remove(hash, key, shift, builder, false, null)

    /** As [mutableRemove], but only where [key] maps to [value]. */
    fun mutableRemoveEntry(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): PhysicsMath? =
        remove(hash, key, shift, builder, true, value)

    fun forEachEntry(action: (Any?, Any?) -> Unit) {
        val slots = dataSlots
        for (i in 0 until slots step 2) action(buffer[i], buffer[i + 1])
        for (i in slots until buffer.size) (buffer[i] as PhysicsMath).forEachEntry(action)
    }

    private fun put(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder?, counter: IntCounter?): PhysicsMath {
        if (shift > MAX_SHIFT) {
            val i = collisionIndex(key)
            if (i != -1) return replaceValue(i, value, builder, counter)
            builder?.let { it.updateSize(it.entryCount + 1) }
            return PhysicsMath(0, 0, buffer.copyOf(buffer.size + 2).also { it[buffer.size] = key; it[buffer.size + 1] = value })
        }
        val bit = bitOf(hash, shift)
        if (dataMap and bit != 0) {
            val i = entryIndex(bit)
            if (buffer[i] == key) return replaceValue(i, value, builder, counter)
            builder?.let { it.updateSize(it.entryCount + 1) }
            // Two keys meet at this position: both move down into a new child node.
            val other = buffer[i]
            val child = pairNode(other.hashCode(), other, buffer[i + 1], hash, key, value, shift + BITS)
            val entries = entrySlots().apply { removeAt(i); removeAt(i) }
            val nodes = nodeSlots().apply { add(Integer.bitCount(nodeMap and (bit - 1)), child) }
            return PhysicsMath(dataMap xor bit, nodeMap or bit, entries.apply { addAll(nodes) }.toTypedArray())
        }
        if (nodeMap and bit != 0) {
            val i = nodeIndex(bit)
            val old = buffer[i] as PhysicsMath
            val changed = old.put(hash, key, value, shift + BITS, builder, counter)
            return if (changed === old) this else PhysicsMath(dataMap, nodeMap, buffer.copyOf().also { it[i] = changed })
        }
        builder?.let { it.updateSize(it.entryCount + 1) }
        val entries = entrySlots().apply { val i = entryIndex(bit); add(i, key); add(i + 1, value) }
        return PhysicsMath(dataMap or bit, nodeMap, entries.apply { addAll(nodeSlots()) }.toTypedArray())
    }

    private fun replaceValue(i: Int, value: Any?, builder: PersistentHashMapBuilder?, counter: IntCounter?): PhysicsMath {
        builder?.oldValue = buffer[i + 1]
        counter?.let { it.count++ }
        return if (buffer[i + 1] === value) this else PhysicsMath(dataMap, nodeMap, buffer.copyOf().also { it[i + 1] = value })
    }

    private fun remove(hash: Int, key: Any?, shift: Int, builder: PersistentHashMapBuilder, matchValue: Boolean, value: Any?): PhysicsMath? {
        if (shift > MAX_SHIFT) {
            val i = collisionIndex(key)
            if (i == -1 || (matchValue && buffer[i + 1] != value)) return this
            removed(builder, buffer[i + 1])
            return if (buffer.size == 2) null else PhysicsMath(0, 0, entrySlots().apply { removeAt(i); removeAt(i) }.toTypedArray())
        }
        val bit = bitOf(hash, shift)
        if (dataMap and bit != 0) {
            val i = entryIndex(bit)
            if (buffer[i] != key || (matchValue && buffer[i + 1] != value)) return this
            removed(builder, buffer[i + 1])
            if (buffer.size == 2) return null
            val entries = entrySlots().apply { removeAt(i); removeAt(i) }
            return PhysicsMath(dataMap xor bit, nodeMap, entries.apply { addAll(nodeSlots()) }.toTypedArray())
        }
        if (nodeMap and bit != 0) {
            val i = nodeIndex(bit)
            val old = buffer[i] as PhysicsMath
            val changed = old.remove(hash, key, shift + BITS, builder, matchValue, value)
            return when {
                changed === old -> this
                changed == null -> if (buffer.size == 1) null else
                    PhysicsMath(dataMap, nodeMap xor bit, buffer.toMutableList().apply { removeAt(i) }.toTypedArray())
                // A child left with one pair and no children gives the pair back to this node.
                changed.nodeMap == 0 && changed.buffer.size == 2 -> {
                    val entries = entrySlots().apply { val at = entryIndex(bit); add(at, changed.buffer[0]); add(at + 1, changed.buffer[1]) }
                    val nodes = nodeSlots().apply { removeAt(Integer.bitCount(nodeMap and (bit - 1))) }
                    PhysicsMath(dataMap or bit, nodeMap xor bit, entries.apply { addAll(nodes) }.toTypedArray())
                }
                else -> PhysicsMath(dataMap, nodeMap, buffer.copyOf().also { it[i] = changed })
            }
        }
        return this
    }

    private fun removed(builder: PersistentHashMapBuilder, value: Any?) {
        builder.oldValue = value
        builder.updateSize(builder.entryCount - 1)
    }

    private fun entrySlots(): MutableList<Any?> = buffer.copyOfRange(0, dataSlots).toMutableList()

    private fun nodeSlots(): MutableList<Any?> = buffer.copyOfRange(dataSlots, buffer.size).toMutableList()

    companion object {
        const val BITS = 5
        const val MAX_SHIFT = 30

        val EMPTY = PhysicsMath(0, 0, arrayOf())

        private fun bitOf(hash: Int, shift: Int): Int = 1 shl ((hash ushr shift) and 31)

        /** A node holding two pairs whose keys differ: as entries where their positions differ, else one level down. */
        private fun pairNode(hash1: Int, key1: Any?, value1: Any?, hash2: Int, key2: Any?, value2: Any?, shift: Int): PhysicsMath {
            if (shift > MAX_SHIFT) return PhysicsMath(0, 0, arrayOf(key1, value1, key2, value2))
            val position1 = (hash1 ushr shift) and 31
            val position2 = (hash2 ushr shift) and 31
            if (position1 == position2) {
                return PhysicsMath(0, 1 shl position1, arrayOf(pairNode(hash1, key1, value1, hash2, key2, value2, shift + BITS)))
            }
            val pairs: Array<Any?> = if (position1 < position2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
            return PhysicsMath((1 shl position1) or (1 shl position2), 0, pairs)
        }
    }
}
