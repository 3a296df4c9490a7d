package app.coroutines

/** Helpers that the decompiled lambdas call. */
object Suspensions {
    /** The closed range [start]..[endInclusive]. */
    fun floatRange(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
}
