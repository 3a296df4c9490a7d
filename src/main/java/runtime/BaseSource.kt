package runtime

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import javax.inject.Provider

/** The transport runtime's component: the provider of its background executor. */
object BaseSource {
    @JvmField
    val instance: Provider<*> = ExecutionModule_ExecutorFactory.create()
}
