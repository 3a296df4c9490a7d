package app.imageloader

import android.content.Context
import app.calory.util.ImageLoaderOptions
import app.imageloader.DefaultCallFactory
import app.imageloader.EventListeners
import app.imageloader.ImageComponents
import app.imageloader.ImageRegistrar
import app.imageloader.RealImageLoader
import p7.ImageLoaderBuilder
import n8.ImageDefaults
import kotlin.lazy as SynchronizedLazy

/**
 * The image loader's default build (the merged helper d_2 held it as q): an image loader over the given context with
 * the default options and no caches of its own. Nothing calls it; it stays out of the build with [RealImageLoader].
 */
object ImageLoaders {
        @JvmStatic
        fun q(context: Context): RealImageLoader {
            val builder = ImageLoaderBuilder()
            val applicationContext = context.applicationContext
            builder.applicationContext = applicationContext
            val defaults = ImageDefaults.DEFAULT
            builder.defaults = defaults
            builder.memoryCache = null
            builder.diskCache = null
            builder.callFactory = null
            builder.eventListenerFactory = null
            builder.componentRegistry = null
            val options = ImageLoaderOptions()
            builder.options = options
            builder.logger = null
            val memoryCacheLazy = SynchronizedLazy(ImageRegistrar(builder, 0))
            val diskCacheLazy = SynchronizedLazy(ImageRegistrar(builder, 1))
            val callFactoryLazy = SynchronizedLazy(DefaultCallFactory.instance)
            val listenerFactory = EventListeners.none
            val components = ImageComponents(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
            return RealImageLoader(
                applicationContext, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, listenerFactory,
                components, options
            )
        }
}
