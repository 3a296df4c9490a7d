package s8

/** Kotlin's range helpers as compiled code calls them. */
object Ranges {
    @JvmStatic
    fun coerceIn(value: Float, range: ClosedFloatingPointRange<Float>): Float = value.coerceIn(range)

    @JvmStatic
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}
