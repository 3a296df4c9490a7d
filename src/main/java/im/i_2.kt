package im

/** A coroutine context's element under the name that compiled code spells out in full. */
typealias i_2 = kotlin.coroutines.CoroutineContext.Element
