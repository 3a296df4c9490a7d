package i8

import app.imageloader.EventListener
import display.size.Size2
import n8.ImageRequest
import n8.ImageResult

/**
 * The request chain from the interceptor at [index] on: [proceed] runs that interceptor with the chain after it.
 * [isPlaceholderCached] tells whether the placeholder came from the memory cache.
 */
class RealInterceptorChain(
    @JvmField val initialRequest: ImageRequest,
    @JvmField val interceptors: List<Interceptor>,
    @JvmField val index: Int,
    @JvmField val request: ImageRequest,
    @JvmField val size: Size2,
    @JvmField val eventListener: EventListener,
    @JvmField val isPlaceholderCached: Boolean,
) {
    suspend fun proceed(request: ImageRequest): ImageResult {
        check(index < interceptors.size) { "No interceptor left to answer the request." }
        val next = RealInterceptorChain(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached)
        return interceptors[index].intercept(next)
    }
}
