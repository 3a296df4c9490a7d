package u1

/**
 * A window height size class (0 compact, 1 medium, 2 expanded), with the classes a window may take
 * and their order for matching, largest first.
 */
data class WindowHeightClass(val value: Int) {
    companion object {
        /** Which class set a size is matched against: 6, the height classes. */
        @JvmField
        val companion = WindowWidthClass.Kind(6)

        @JvmField
        val defaultClasses: Set<Any> = setOf(WindowHeightClass(0), WindowHeightClass(1), WindowHeightClass(2))

        @JvmField
        val orderedClasses: List<Any> = listOf(WindowHeightClass(2), WindowHeightClass(1), WindowHeightClass(0))
    }
}
