package androidx.fragment.app

import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import javax.inject.Provider

/** The transport runtime's component: the provider of a given instance, the application context (InstanceFactory). */
class InstanceHolder(instance: Any) : Provider<Any?> {
    private val factory = InstanceFactory.create(instance)

    override fun get(): Any? = factory.get()
}
