@file:Suppress("UNCHECKED_CAST")

package modules

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
import javax.inject.Provider

/**
 * The transport runtime's component: the uploader, from the context, backend registry, event store,
 * work scheduler, executor, guard, event and uptime clocks and health-metrics store set on it.
 */
class ModuleComponents : Provider<Any?> {
    lateinit var holder: Provider<*>
    lateinit var contextProvider: Provider<*>
    lateinit var storeProvider: Provider<*>
    lateinit var linkedFactory: Provider<*>
    lateinit var baseProvider: Provider<*>
    lateinit var secondStoreProvider: Provider<*>
    lateinit var firstValue: Provider<*>
    lateinit var secondValue: Provider<*>
    lateinit var thirdStoreProvider: Provider<*>

    override fun get(): Any? = Uploader_Factory.create(
        holder.typed(), contextProvider.typed(), storeProvider.typed(),
        linkedFactory.typed(), baseProvider.typed(), secondStoreProvider.typed(),
        firstValue.typed(), secondValue.typed(), thirdStoreProvider.typed()
    ).get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
