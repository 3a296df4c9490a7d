/*
 * Builds this loader's component registry from the given one plus built-in mappers, keyers,
 * fetchers and a BitmapFactory decoder factory, then runs image requests through it. executeMain
 * rebuilds each request with the loader's defaults and shows a placeholder on the target, using a
 * memory-cached bitmap when there is one. It then resolves the size, runs the interceptor list on
 * the request's interceptor dispatcher and reports the result to the target. The registry,
 * interceptor list and request service are set once in init and shared by every request.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.camera.extensions.internal.sessionprocessor.d_2
import kotlinx.coroutines.MainCoroutineDispatcher
import app.imageloader.RequestService as y_2
import com.google.crypto.tink.internal.u_2
import painter.TransitionTarget
import em.ComponentFactory
import em.Pair
import app.storage.BitmapFactoryDecoderFactory
import fm.CollectionUtils
import fn.DispatcherHolder
import h8.FetcherFactory
import h8.HttpUriFetcherFactory
import i8.EngineInterceptor
import i8.Interceptor
import i8.RealInterceptorChain
import cache.FileKeyer
import cache.UriKeyer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import k8.DataMapper
import kn.ImageSourceType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import l8.RealMemoryCache
import util.CoroutineUtils.awaitResult as awaitStarted
import n8.ErrorResult
import n8.ImageDefaults
import n8.ImageRequest
import n8.ImageResult
import n8.NullRequestData
import n8.NullRequestDataException
import n8.RequestLifecycle
import n8.SuccessResult
import p8.ImageTarget
import q8.NoneTransitionFactory
import app.calory.util.ImageLoaderCallbacks
import app.calory.util.ImageLoaderOptions
import app.calory.util.ImageRequestUtils

/**
 * memoryCacheLazy is read again on each request for the placeholder lookup, while the disk-cache
 * and call-factory providers are only handed to the HTTP fetcher factory.
 */
class RealImageLoader(
    context: Context,
    val defaults: ImageDefaults,
    val memoryCacheLazy: ComponentFactory<RealMemoryCache?>,
    diskCacheLazy: ComponentFactory<*>,
    callFactoryLazy: ComponentFactory<*>,
    val eventListenerFactory: EventListenerFactory,
    componentRegistry: ComponentRegistry,
    options: ImageLoaderOptions,
) : ImageLoader {

    val requestService: y_2
    val components: ComponentRegistry
    val interceptors: List<Interceptor>

    init {
        // The context built here is the immediate form of the main dispatcher plus a NotifyScope
        // for this loader; the cast throws ClassCastException if DispatcherHolder.dispatcher is
        // not a MainCoroutineDispatcher.
        u_2.e(
            u_2.h().plus((DispatcherHolder.dispatcher as MainCoroutineDispatcher).immediate)
                .plus(NotifyScope(this)),
        )
        // One callbacks object goes to the request service and, at the end of init, is registered
        // with the context as its component callbacks.
        val callbacks = ImageLoaderCallbacks(this, context, options.networkObserverEnabled)
        requestService = y_2(this, callbacks)

        // Register the built-in mappers, keyers, fetchers and decoders.
        val builder = ComponentRegistryBuilder(componentRegistry)
        // Two different mappers are added for Uri, and Int is registered by its boxed class, which
        // matches boxed request data.
        builder.addMapper(DataMapper(2), ImageSourceType::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        val uriKeyer = UriKeyer()
        val keyers = builder.keyers
        // Keyers go straight into the builder's list as Pair(keyer, data class) rather than
        // through an add method.
        keyers.add(Pair(uriKeyer, Uri::class.java))
        val fileKeyer = FileKeyer(options.addLastModifiedToFileCacheKey)
        keyers.add(Pair(fileKeyer, File::class.java))
        // The HTTP fetcher factory is added before the other Uri fetchers and is the only
        // component given the call-factory and disk-cache providers and the respectCacheHeaders
        // option.
        builder.addFetcher(HttpUriFetcherFactory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
        builder.addFetcher(FetcherFactory(5), File::class.java)
        builder.addFetcher(FetcherFactory(0), Uri::class.java)
        builder.addFetcher(FetcherFactory(3), Uri::class.java)
        builder.addFetcher(FetcherFactory(6), Uri::class.java)
        builder.addFetcher(FetcherFactory(4), Drawable::class.java)
        builder.addFetcher(FetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(FetcherFactory(2), ByteBuffer::class.java)
        val decoderFactory = BitmapFactoryDecoderFactory(
            options.bitmapFactoryMaxParallelism,
            options.bitmapFactoryExifOrientationPolicy,
        )
        val decoderFactories = builder.decoderFactories
        decoderFactories.add(decoderFactory)
        val interceptorList = d_2.R(builder.interceptors)
        components = ComponentRegistry(
            interceptorList,
            d_2.R(builder.mappers),
            d_2.R(keyers),
            d_2.R(builder.fetcherFactories),
            d_2.R(decoderFactories),
        )
        // The engine interceptor always runs last.
        interceptors = CollectionUtils.plus(interceptorList, EngineInterceptor(this, requestService))
        AtomicBoolean(false)
        context.registerComponentCallbacks(callbacks)
    }

    /**
     * A type of 0 makes the request wait until its lifecycle is started, and any other value skips
     * that wait. Every failure except cancellation becomes an ErrorResult that is passed to the
     * target and returned, so callers get a result rather than an exception. The lifecycle
     * observer is removed in finally on every exit path.
     */
    suspend fun executeMain(initialRequest: ImageRequest, type: Int): ImageResult {
        // Wrap the request to manage its lifecycle.
        val job = d_2.A(coroutineContext)
        val lifecycle = initialRequest.lifecycle
        val requestDelegate = RequestLifecycle(lifecycle, job)

        // Apply this image loader's defaults to the request.
        val builder = ImageRequest.newBuilder(initialRequest)
        // The loader's defaults replace any the request carried, and resolvedLifecycle is cleared
        // before build.
        builder.defaults = defaults
        builder.resolvedLifecycle = null
        val request = builder.build()

        val eventListener = EventListener.NONE

        try {
            // This throw is caught below, so a request with no data ends as an ErrorResult on the
            // target.
            if (request.data == NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }
            lifecycle?.addObserver(requestDelegate)

            // Wait until the request's lifecycle is started.
            if (type == 0) {
                awaitStarted(request.lifecycle)
            }

            // Set the placeholder on the target, preferring a bitmap from the memory cache.
            val memoryCache = memoryCacheLazy.getValue()
            // The strong cache is tried before the weak one, and the lookup is skipped with no
            // memory cache or no memoryCacheKey. For example, a key found only in the weak cache
            // still yields its bitmap as the placeholder.
            val cachedPlaceholder = if (memoryCache != null) {
                val key = request.memoryCacheKey
                val cached = if (key != null) {
                    memoryCache.strongMemoryCache.get(key) ?: memoryCache.weakMemoryCache.get(key)
                } else {
                    null
                }
                cached?.bitmap
            } else {
                null
            }
            // A cached bitmap is wrapped with the request context's resources; otherwise
            // resolveDrawable picks from the request's drawable, its resource id and the defaults'
            // placeholder.
            val placeholder = if (cachedPlaceholder != null) {
                BitmapDrawable(request.context.resources, cachedPlaceholder)
            } else {
                ImageRequestUtils.resolveDrawable(
                    request,
                    request.placeholderDrawable,
                    request.placeholderResId,
                    request.defaults.placeholder,
                )
            }
            request.target?.onStart(placeholder)

            // Resolve the size.
            val size = request.sizeResolver.size()

            // Execute the interceptor chain.
            val result = withContext(request.interceptorDispatcher) {
                RealInterceptorChain(request, interceptors, 0, request, size, eventListener, cachedPlaceholder != null)
                    .proceed(request)
            }

            // Notify the request's target.
            when (result) {
                is SuccessResult -> {
                    val target = request.target
                    val successRequest = result.request
                    if (target !is TransitionTarget) {
                        target?.onSuccess()
                    } else {
                        successRequest.transitionFactory as NoneTransitionFactory
                        target.onSuccess()
                    }
                }
                is ErrorResult -> notifyError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // kotlinx's CancellationException is this class, so rethrowing here keeps coroutine
            // cancellation from being reported as an error.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = y_2.j(request, throwable)
            notifyError(result, request.target, eventListener)
            return result
        } finally {
            requestDelegate.lifecycle?.removeObserver(requestDelegate)
        }
    }

    /**
     * A null target gets no callback; any other target gets onError, just as success is reported
     * through onSuccess.
     */
    fun notifyError(result: ErrorResult, target: ImageTarget?, eventListener: EventListener) {
        val request = result.request
        if (target !is TransitionTarget) {
            target?.onError()
        } else {
            request.transitionFactory as NoneTransitionFactory
            target.onError()
        }
    }
}
