package diagnostics

object DebugLog {
    /** The value kept within [min]..[max] (kotlin's coerceIn). */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
