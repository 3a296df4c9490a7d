package intrinsics

/**
 * The states of a safe continuation's result before it holds a value (the standard library's CoroutineSingletons,
 * which is internal): not decided yet, or already handed on. [COROUTINE_SUSPENDED] is the standard library's own
 * marker, so that callers see a real suspension.
 */
enum class CoroutineSingletons {
    UNDECIDED,
    RESUMED;

    companion object {
        val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
