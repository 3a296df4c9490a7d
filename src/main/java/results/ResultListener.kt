package results

/** The recent-log migration's outcome slot: [callbacks.ResultListener] under the name its request names. */
interface ResultListener : callbacks.ResultListener

/** Completed by the recent-log reply's callback through [onResult]. */
class ErrorResultListener : callbacks.ErrorResultListener(), ResultListener {
    fun onResult(value: Any?): Boolean = resume(value)
}
