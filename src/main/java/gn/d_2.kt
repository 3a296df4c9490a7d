package gn

/** The coroutine dispatcher for blocking work (kotlinx.coroutines' IO dispatcher) under the name compiled code names it by. */
typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
