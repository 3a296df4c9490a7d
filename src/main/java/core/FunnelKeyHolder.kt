package core

/** A value made by [initializer] the first time it is asked for, then kept (a synchronized kotlin [Lazy]). */
class FunnelKeyHolder(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
