package app.collections.persistent

/**
 * One level's cursor of [TrieNodeIterator]: the node buffer it walks, how many of its slots hold key/value
 * pairs ([dataSize]) and the slot it stands at. [next] gives the key there and steps to the next pair.
 */
open class AppHolder {
    var buffer: Array<Any?> = PhysicsMath.EMPTY.buffer
    var dataSize: Int = 0
    var index: Int = 0

    fun reset(dataSize: Int, index: Int, buffer: Array<Any?>) {
        this.buffer = buffer
        this.dataSize = dataSize
        this.index = index
    }

    open fun next(): Any? {
        val key = buffer[index]
        index += 2
        return key
    }
}

/** A cursor that gives each key with its value. */
class EntryCursor : AppHolder() {
    override fun next(): Any? {
        val entry = java.util.AbstractMap.SimpleImmutableEntry(buffer[index], buffer[index + 1])
        index += 2
        return entry
    }
}

/** Iterates a trie's entries, one cursor a level (levels 0 to 6 and the collision level 7). */
class TrieEntryIterator(root: PhysicsMath) : TrieNodeIterator(root, Array(8) { EntryCursor() })
