package text.field.actions

/**
 * The breakpoints (dp) of Material's window size classes: width compact below 600, medium below
 * 840, expanded above; height compact below 480, medium below 900, expanded above. A class is
 * 0 compact, 1 medium or 2 expanded.
 */
object SizeClassCompanion {
    @JvmStatic
    fun widthBreakpoint(sizeClass: Int): Float = when (sizeClass) { 2 -> 840f; 1 -> 600f; else -> 0f }

    @JvmStatic
    fun heightBreakpoint(sizeClass: Int): Float = when (sizeClass) { 2 -> 900f; 1 -> 480f; else -> 0f }
}
