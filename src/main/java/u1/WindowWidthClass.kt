package u1

/**
 * A window width size class (0 compact, 1 medium, 2 expanded), with the classes a window may take
 * and their order for matching, largest first.
 */
data class WindowWidthClass(val value: Int) {
    /** Which class set a size is matched against: the width classes. */
    class Kind(@JvmField val kind: Int)

    companion object {
        @JvmField
        val companion = Kind(0)

        @JvmField
        val defaultClasses: Set<Any> = setOf(WindowWidthClass(0), WindowWidthClass(1), WindowWidthClass(2))

        @JvmField
        val orderedClasses: List<Any> = listOf(WindowWidthClass(2), WindowWidthClass(1), WindowWidthClass(0))
    }
}
