@file:Suppress("UNCHECKED_CAST")

package runtime

import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import javax.inject.Provider

/**
 * The transport runtime's component: kind 0 makes the runtime (event clock, uptime clock, scheduler,
 * uploader, work initializer), 1 the scheduler (executor, backend registry, work scheduler, event store,
 * guard), 2 the SQLite event store (event clock, uptime clock, store config, schema manager, package
 * name), through the library's factories.
 */
class ComponentFactory(a: Provider<*>, b: Provider<*>, c: Provider<*>, d: Provider<*>, e: Provider<*>, kind: Int) :
    Provider<Any?> {
    private val factory: Provider<*> = when (kind) {
        0 -> TransportRuntime_Factory.create(a.typed(), b.typed(), c.typed(), d.typed(), e.typed())
        1 -> DefaultScheduler_Factory.create(a.typed(), b.typed(), c.typed(), d.typed(), e.typed())
        else -> SQLiteEventStore_Factory.create(a.typed(), b.typed(), c.typed(), d.typed(), e.typed())
    }

    override fun get(): Any? = factory.get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
