package app.collections.persistent

/**
 * path keeps one cursor per trie level. Level 7 lies below the deepest branching level 6.
 */
abstract class TrieNodeIterator(root: PhysicsMath, val path: Array<AppHolder>) : Iterator<Any?> {
    var currentIndex: Int = 0
    var hasNext: Boolean = true

    init {
        // A node's entries fill the first bitCount(dataMap) * 2 buffer slots as key/value pairs,
        // and child nodes follow. For example, three data bits give six entry slots.
        path[0].reset(Integer.bitCount(root.dataMap) * 2, 0, root.buffer)
        currentIndex = 0
        advance()
    }

    fun advance() {
        var currentIndex = currentIndex

        val current = path[currentIndex]
        if (current.index < current.dataSize) return // The current level still has entries

        // This walks back up the levels until one yields an entry or the root is exhausted.
        while (currentIndex > -1) {
            var nextOrientation = findNextLeaf(currentIndex)

            if (nextOrientation == -1) {
                // Nothing left below this node; step to the next node on this level.
                val state = path[currentIndex]
                if (state.index < state.buffer.size) {
                    path[currentIndex].index++
                    nextOrientation = findNextLeaf(currentIndex)
                }
            }

            if (nextOrientation != -1) {
                // Found a level that still has entries.
                this.currentIndex = nextOrientation
                return
            }

            // This level is exhausted: move the parent on and reset this level.
            if (currentIndex > 0) path[currentIndex - 1].index++
            path[currentIndex].reset(0, 0, PhysicsMath.EMPTY.buffer)
            currentIndex--
        }

        // This is reached only after level 0 runs out, so the iterator is then finished.
        hasNext = false
    }

    /**
     * Returns the first level at or below [i] that still has entries, descending into the child node
     * at the current position of [path] at [i]; -1 if there is none.
     */
    fun findNextLeaf(i: Int): Int {
        val state = path[i]
        if (state.index < state.dataSize) return i // This level still has entries

        val buffer = state.buffer
        val position = state.index

        if (position < buffer.size) {
            val node = buffer[position] as PhysicsMath

            if (i == 6) {
                // At the deepest level the whole buffer holds entries.
                path[i + 1].reset(node.buffer.size, 0, node.buffer)
            } else {
                val bitCount = Integer.bitCount(node.dataMap) * 2
                path[i + 1].reset(bitCount, 0, node.buffer)
            }

            return findNextLeaf(i + 1)
        }

        return -1
    }

    final override fun hasNext() = hasNext

    override fun next(): Any? {
        if (!hasNext) throw NoSuchElementException()
        val result = path[currentIndex].next()
        // Advancing before returning keeps hasNext accurate for the element after this one.
        advance()
        return result
    }
}
