package collections.contract

/** A set that never changes once made. */
interface FrozenSet<out E> : Set<E>
