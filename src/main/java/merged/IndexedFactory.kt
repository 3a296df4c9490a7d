@file:Suppress("UNCHECKED_CAST")

package merged

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
import javax.inject.Provider

/** The transport runtime's component: the backend registry (context, creation-context factory); kind 15. */
class IndexedFactory(val kind: Int, context: Provider<*>, creationContextFactory: Provider<*>) : Provider<Any?> {
    private val factory = MetadataBackendRegistry_Factory.create(context.typed(), creationContextFactory.typed())

    override fun get(): Any? = factory.get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
