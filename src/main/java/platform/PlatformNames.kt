package platform

import java.util.concurrent.atomic.AtomicBoolean

// The global snapshot apply step as CallbackDispatcher kinds 5 and 6 (which nothing in this app
// creates) name it; Compose UI keeps it in a private object (its global snapshot manager).

/** Whether an apply of the global snapshot is already asked for and not yet run. */
object ApplyScheduler {
    @JvmField
    val scheduled = AtomicBoolean(false)
}

/** The host that kind 5 binds a kind-6 action to. */
interface ViewHost
