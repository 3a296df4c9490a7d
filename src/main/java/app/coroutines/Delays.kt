package app.coroutines

/** Suspending pauses. */
object Delays {
    /** Suspends for [millis] ms without blocking the thread (kotlinx.coroutines' delay). */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
