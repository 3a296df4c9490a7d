package locks

/** A plain object that a task synchronizes on. */
typealias LockObject = Any
