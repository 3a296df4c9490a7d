package concurrency

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A coroutine's result that a future hands on once the coroutine is done (kotlinx.coroutines' Deferred). */
typealias DeferredResult<T> = Deferred<T>

/** The value of a finished coroutine; throws if it failed or has not finished. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.getResult(): T = getCompleted()
