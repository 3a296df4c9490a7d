/*
 * Answers an image request at the end of the interceptor chain. It maps the request data through
 * the loader's components and looks the cache key up in the strong memory cache, then the weak
 * one. On a miss it fetches on the IO dispatcher, and decodes there when the fetch gives no
 * drawable. A resulting bitmap drawable is stored back in the memory cache.
 */
package i8

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.imageloader.RealImageLoader
import app.imageloader.RequestService
import decoding.DecodeOptions
import decoding.ImageSource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n8.ImageResult
import n8.SuccessResult
import request.SyncRunnable

/**
 * The last step of the request chain: maps the request's data, answers from the memory cache when it holds the
 * image, else fetches and decodes it (off the main thread) and keeps the bitmap in the memory cache.
 */
class EngineInterceptor(private val imageLoader: RealImageLoader, private val requestService: RequestService) : Interceptor {
    override suspend fun intercept(chain: RealInterceptorChain): ImageResult {
        val request = chain.request
        val options = SyncRunnable(request.context)
        val components = imageLoader.components
        val data = components.map(request.data, options)
        // An explicit memory cache key on the request wins over the key derived from the mapped
        // data; a null key skips both the cache lookup and the cache store.
        val cacheKey = request.memoryCacheKey ?: components.key(data, options)
        val memoryCache = imageLoader.memoryCacheLazy.getValue()
        val cached = if (cacheKey != null && memoryCache != null) {
            memoryCache.strongMemoryCache.get(cacheKey) ?: memoryCache.weakMemoryCache.get(cacheKey)
        } else {
            null
        }
        if (cached != null) {
            return SuccessResult(request, BitmapDrawable(request.context.resources, cached.bitmap))
        }
        // Network URIs fail fast when offline, before any fetcher is built; other schemes and data
        // that is not a Uri go on.
        if (data is Uri && (data.scheme == "http" || data.scheme == "https") && !requestService.isOnline()) {
            throw IOException("Unable to load $data: the device is offline.")
        }
        val drawable = withContext(Dispatchers.IO) {
            val fetcher = components.newFetcher(data, options)
                ?: throw IllegalStateException("Unable to create a fetcher that supports: $data")
            when (val fetched = fetcher.fetch()) {
                is Drawable -> fetched
                else -> {
                    // Anything that is not a Drawable is treated as an ImageSource, and the
                    // decoder gets the chain's target size.
                    val decoder = components.newDecoder(fetched as ImageSource, DecodeOptions(request.context, chain.size))
                        ?: throw IllegalStateException("Unable to create a decoder that supports: $data")
                    decoder.run().drawable
                }
            }
        }
        // Only bitmap drawables are cached, because the memory cache holds bitmaps.
        if (cacheKey != null && memoryCache != null && drawable is BitmapDrawable) {
            memoryCache.set(cacheKey, drawable.bitmap)
        }
        return SuccessResult(request, drawable)
    }
}
