package i8

import n8.ImageResult

/** One step of the image loader's request chain: it answers the request or hands it on with [RealInterceptorChain.proceed]. */
fun interface Interceptor {
    suspend fun intercept(chain: RealInterceptorChain): ImageResult
}
