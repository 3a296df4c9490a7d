package fn

/** The main-thread dispatcher's holder, [coroutine.MainDispatcherHolder]. */
typealias DispatcherHolder = coroutine.MainDispatcherHolder
