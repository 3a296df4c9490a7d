package app.imageloader

import android.util.Log
import app.calory.util.ImageLoaderCallbacks
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import n8.ErrorResult
import n8.ImageRequest

/** Something that runs image requests ([RealImageLoader]). */
interface ImageLoader

/** Hears of a request's steps; [NONE] hears nothing. */
interface EventListener {
    companion object {
        @JvmField
        val NONE: EventListener = object : EventListener {}
    }
}

/** Gives each request its event listener. */
fun interface EventListenerFactory {
    fun create(request: ImageRequest): EventListener

    companion object {
        @JvmField
        val NONE = EventListenerFactory { EventListener.NONE }
    }
}

/** Logs what fails uncaught in an image loader's scope instead of crashing the app. */
class NotifyScope(private val imageLoader: ImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("RealImageLoader", "Uncaught exception in $imageLoader", exception)
    }
}

/** What an image loader's requests ask of the system: whether the device is online; and their error results. */
class RequestService(@JvmField val imageLoader: ImageLoader, @JvmField val callbacks: ImageLoaderCallbacks) {
    fun isOnline(): Boolean = callbacks.isOnline

    companion object {
        /** The result of a request that failed with [throwable]. */
        @JvmStatic
        fun j(request: ImageRequest, throwable: Throwable): ErrorResult = ErrorResult(request, throwable)
    }
}
