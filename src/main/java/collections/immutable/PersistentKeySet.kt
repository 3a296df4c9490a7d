package collections.immutable

import app.collections.persistent.PersistentHashMap
import kotlinx.collections.immutable.ImmutableSet as FrozenSet
import collections.internal.EndMarker

class PersistentKeySet<E>(
    /**
     * Element the iteration starts from.
     */
    internal val head: Any?,
    internal val tail: Any?,
    /**
     * This set is based on the keys of this [PersistentHashMap].
     */
    internal val map: PersistentHashMap
) : AbstractSet<E>(), FrozenSet<E> {

    override val size: Int get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentKeyIterator(head, map)

    companion object {
        val EMPTY = PersistentKeySet<Nothing>(EndMarker, EndMarker, PersistentHashMap.EMPTY)
    }
}
