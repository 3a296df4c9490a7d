package app.calory.util

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import app.http.ComponentRegistry
import app.http.ConnectivityNetworkMonitor
import app.http.NetworkMonitor
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The image loader's system callbacks: they hold the loader weakly, follow whether the device is online while it
 * lives (when its options enable the network monitor), and shut down, unregistering themselves and the monitor,
 * once the loader is gone.
 */
class ImageLoaderCallbacks(imageLoader: Any, private val context: Context, networkObserverEnabled: Boolean) :
    ComponentCallbacks2, ComponentRegistry {
    @JvmField
    val imageLoader = WeakReference(imageLoader)

    private val networkMonitor: NetworkMonitor? =
        if (networkObserverEnabled) {
            context.getSystemService(ConnectivityManager::class.java)?.let { ConnectivityNetworkMonitor(it, this) }
        } else {
            null
        }

    /** Without a monitor the device counts as online. */
    @JvmField
    @Volatile
    var isOnline: Boolean = networkMonitor?.isConnected ?: true

    private val isShutdown = AtomicBoolean(false)

    override fun onConnectivityChange(isOnline: Boolean) {
        if (imageLoader.get() != null) this.isOnline = isOnline else shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoader.get() == null) shutdown()
    }

    override fun onTrimMemory(level: Int) {
        if (imageLoader.get() == null) shutdown()
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    fun shutdown() {
        if (isShutdown.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkMonitor?.shutdown()
    }
}
