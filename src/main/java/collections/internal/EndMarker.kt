package collections.internal

/** Marks the end of a linked run of elements (no element before the first or after the last). */
object EndMarker
