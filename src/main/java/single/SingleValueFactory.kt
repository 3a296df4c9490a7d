@file:Suppress("UNCHECKED_CAST")

package single

import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory
import javax.inject.Provider

/** The transport runtime's component: the scheduler config over the event clock; kind 29. */
class SingleValueFactory(clock: Provider<*>, val kind: Int) : Provider<Any?> {
    private val factory = SchedulingConfigModule_ConfigFactory.create(clock.typed())

    override fun get(): Any? = factory.get()
}

/** A provider as the factory parameter that takes it. */
private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
