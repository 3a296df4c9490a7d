/*
 * Keeps unique elements in insertion order, backed by one LinkedHashSet that both the Collection
 * view and the extra mutators act on.
 */
package app.ui.node

// Read-only for Kotlin callers; adding and removing stay available as plain members.
internal class ReadOnlyCollection : Collection<Any?> {

    internal val collection: MutableSet<Any?> = LinkedHashSet()

    /**
     * Returns false and changes nothing when the element is already present.
     */
    fun add(element: Any?): Boolean  = collection.add(element)

    fun clear(): Unit  = collection.clear()

    override fun contains(element: Any?): Boolean  = collection.contains(element)

    override fun containsAll(elements: Collection<Any?>): Boolean  = collection.containsAll(elements)

    override fun isEmpty(): Boolean  = collection.isEmpty()

    /**
     * The iterator is mutable, so removing through it changes the set.
     */
    override fun iterator(): MutableIterator<Any?>  = collection.iterator()

    fun remove(element: Any?): Boolean  = collection.remove(element)

    fun removeAll(elements: Collection<Any?>): Boolean  = collection.removeAll(elements)

    fun retainAll(elements: Collection<Any?>): Boolean  = collection.retainAll(elements)

    override val size: Int
        get() = collection.size
}
