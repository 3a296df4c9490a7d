package ranges

/** Kotlin's range clamps under the name the compiled layouts call. */
object RangeMath {
    @JvmStatic
    fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
