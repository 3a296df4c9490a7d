package collections

/** The empty map: a layout without alignment lines. */
object EmptyMapping : Map<Any?, Nothing> by emptyMap()
