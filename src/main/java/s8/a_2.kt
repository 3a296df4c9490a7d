package s8

/** Kotlin's coerceIn for floats, under the short name that compiled code calls. */
object a_2 {
    @JvmStatic
    fun i(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
