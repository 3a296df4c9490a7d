package app.handler

/** The main-thread coroutine dispatcher (its [kotlinx.coroutines.MainCoroutineDispatcher.immediate] runs at once on it). */
typealias MainDispatcher = kotlinx.coroutines.MainCoroutineDispatcher
