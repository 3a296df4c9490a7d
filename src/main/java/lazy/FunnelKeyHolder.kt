package lazy

/** A value that its initializer makes on first use, once, under a lock (Kotlin's synchronized lazy). */
class FunnelKeyHolder<T>(initializer: () -> T) : Lazy<T> by kotlin.lazy(initializer)
