package app.imageloader

import android.content.Context
import app.calory.util.ImageLoaderOptions
import em.ComponentFactory
import n8.ImageDefaults
import okhttp3.OkHttpClient
import l8.RealMemoryCache

/**
 * The image loader's default build (the merged helper d_2 held it as q): an image loader over the given context with
 * the default options, a plain OkHttp client made on first use and no caches of its own. Nothing calls it.
 */
object ImageLoaders {
    @JvmStatic
    fun q(context: Context): RealImageLoader {
        val applicationContext = context.applicationContext
        val callFactory by lazy { OkHttpClient() }
        return RealImageLoader(
            applicationContext,
            ImageDefaults(),
            ComponentFactory<RealMemoryCache?> { null },
            ComponentFactory { null },
            ComponentFactory { callFactory },
            EventListenerFactory.NONE,
            ComponentRegistry(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>()),
            ImageLoaderOptions(),
        )
    }
}
