package ranges

object DebugLog {
    /** [value] kept within [minimum]..[maximum] (kotlin's coerceIn). */
    @JvmStatic
    fun coerceIn(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
