package app.coroutines

/** Helpers that the decompiled lambdas call. */
object Suspensions {
    /** Runs [block] in [context] (withContext) and gives back its result. */
    suspend fun runIn(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)

    /** The closed range [start]..[endInclusive]. */
    fun floatRange(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
}
