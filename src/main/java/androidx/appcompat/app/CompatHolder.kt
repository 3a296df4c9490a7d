@file:Suppress("UNCHECKED_CAST")

package androidx.appcompat.app

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory
import javax.inject.Provider

/** The transport runtime's component: the app's package name from the context provider; kind 22. */
class CompatHolder(context: Provider<*>, val kind: Int) : Provider<Any?> {
    private val factory = EventStoreModule_PackageNameFactory.create(context.typed())

    override fun get(): Any? = factory.get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
