package jm

/** The coroutine intrinsics' marker, under the name that compiled code reads it from. */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
