package collections.immutable

import app.collections.persistent.PersistentHashMap
import collections.internal.EndMarker

/**
 * Walks a [PersistentKeySet]'s elements in their order: from [nextKey] (the set's head), each element's
 * value in [map] is the element after it, and [EndMarker] ends the run.
 */
class PersistentKeyIterator<E>(private var nextKey: Any?, private val map: PersistentHashMap) : Iterator<E> {
    override fun hasNext(): Boolean = nextKey !== EndMarker

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val key = nextKey
        nextKey = map[key]
        return key as E
    }
}
