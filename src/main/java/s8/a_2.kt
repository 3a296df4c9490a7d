package s8

/** Kotlin's coerceIn for floats and ints, under the short name that compiled code calls. */
object a_2 {
    @JvmStatic
    fun i(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** [value] kept within [minimum]..[maximum] (Int's coerceIn), under the merged helper's name. */
    @JvmStatic
    fun j(value: Int, minimum: Int, maximum: Int): Int = Ranges.coerceIn(value, minimum, maximum)
}
