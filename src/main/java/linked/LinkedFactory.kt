@file:Suppress("UNCHECKED_CAST")

package linked

import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import javax.inject.Provider

/**
 * The transport runtime's component: kind 0 makes the work scheduler (context, event store, scheduler
 * config, uptime clock), 1 the work initializer (executor, event store, work scheduler, guard).
 */
class LinkedFactory(a: Provider<*>, b: Provider<*>, c: Provider<*>, d: Provider<*>, kind: Int) : Provider<Any?> {
    private val factory: Provider<*> = if (kind == 0) {
        SchedulingModule_WorkSchedulerFactory.create(a.typed(), b.typed(), c.typed(), d.typed())
    } else {
        WorkInitializer_Factory.create(a.typed(), b.typed(), c.typed(), d.typed())
    }

    override fun get(): Any? = factory.get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
