package callbacks

import kotlinx.coroutines.CompletableDeferred

/** The outcome of a migration request that its caller waits for: the code the reply's listener hands on. */
interface ResultListener {
    suspend fun await(): Any?
}

/** A [ResultListener] whose reply listener [resume]s it with the request's code; only the first code counts. */
open class ErrorResultListener : ResultListener {
    private val outcome = CompletableDeferred<Any?>()

    fun resume(value: Any?): Boolean = outcome.complete(value)

    override suspend fun await(): Any? = outcome.await()
}
