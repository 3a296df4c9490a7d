package cache

import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck
import javax.inject.Provider

/** The transport runtime's component: a provider that makes its value once and keeps it (Dagger's DoubleCheck). */
object CachedProvider {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun of(provider: Provider<*>): Provider<*> = DoubleCheck.provider(provider as Provider<Any?>)
}
