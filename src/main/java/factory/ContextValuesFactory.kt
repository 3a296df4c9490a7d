@file:Suppress("UNCHECKED_CAST")

package factory

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import javax.inject.Provider

/**
 * The transport runtime's component: kind 0 makes the backends' creation-context factory (context,
 * event clock, uptime clock), 1 the schema manager (context, database name, schema version).
 */
class ContextValuesFactory(context: Provider<*>, first: Provider<*>, second: Provider<*>, kind: Int) : Provider<Any?> {
    private val factory: Provider<*> = if (kind == 0) {
        CreationContextFactory_Factory.create(context.typed(), first.typed(), second.typed())
    } else {
        SchemaManager_Factory.create(context.typed(), first.typed(), second.typed())
    }

    override fun get(): Any? = factory.get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
