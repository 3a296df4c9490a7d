package n8

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import display.size.ScreenSizeResolver
import display.size.Size2
import display.size.SizeResolver
import kotlin.coroutines.CoroutineContext
import p8.ImageTarget
import q8.TransitionFactory

/**
 * One image load of the image loader: what to load ([data]), where it goes ([target]), the lifecycle it waits on,
 * the size it is wanted at and its placeholder. Values the request leaves unset come from its [defaults].
 */
class ImageRequest private constructor(builder: Builder) {
    @JvmField val context: Context = builder.context
    @JvmField val data: Any = builder.data ?: NullRequestData
    @JvmField val target: ImageTarget? = builder.target
    @JvmField val defaults: ImageDefaults = builder.defaults

    /** The lifecycle the load waits on: the one set, else that of the context when it has one; null loads at once. */
    @JvmField val lifecycle: Lifecycle? = builder.lifecycle ?: builder.resolvedLifecycle ?: (builder.context as? LifecycleOwner)?.lifecycle

    /** How the size is found: as set, else the screen's size. */
    @JvmField val size: SizeResolver = builder.size ?: ScreenSizeResolver(builder.context)
    @JvmField val sizeResolver: RequestSizeResolver = RequestSizeResolver(size)
    @JvmField val type: ImageType = builder.type
    @JvmField val placeholder: Placeholder = Placeholder(builder.placeholderDrawable, builder.placeholderResId)
    @JvmField val memoryCacheKey: String? = builder.memoryCacheKey
    @JvmField val interceptorDispatcher: CoroutineContext = builder.interceptorDispatcher ?: builder.defaults.interceptorDispatcher
    @JvmField val transitionFactory: TransitionFactory = builder.transitionFactory ?: builder.defaults.transitionFactory

    val placeholderDrawable: Drawable? get() = placeholder.drawable
    val placeholderResId: Int? get() = placeholder.resId

    class Builder(@JvmField val context: Context) {
        @JvmField var data: Any? = null
        @JvmField var target: ImageTarget? = null
        @JvmField var defaults: ImageDefaults = ImageDefaults()
        @JvmField var lifecycle: Lifecycle? = null
        /** The lifecycle found for an earlier build; null finds it again from the context. */
        @JvmField var resolvedLifecycle: Lifecycle? = null
        @JvmField var size: SizeResolver? = null
        @JvmField var type: ImageType = ImageType.AUTOMATIC
        @JvmField var placeholderDrawable: Drawable? = null
        @JvmField var placeholderResId: Int? = null
        @JvmField var memoryCacheKey: String? = null
        @JvmField var interceptorDispatcher: CoroutineContext? = null
        @JvmField var transitionFactory: TransitionFactory? = null

        fun build(): ImageRequest = ImageRequest(this)
    }

    companion object {
        /** A builder holding everything the request holds, to build a changed copy. */
        @JvmStatic
        fun newBuilder(request: ImageRequest): Builder = Builder(request.context).apply {
            data = request.data
            target = request.target
            defaults = request.defaults
            resolvedLifecycle = request.lifecycle
            size = request.size
            type = request.type
            placeholderDrawable = request.placeholder.drawable
            placeholderResId = request.placeholder.resId
            memoryCacheKey = request.memoryCacheKey
            interceptorDispatcher = request.interceptorDispatcher
            transitionFactory = request.transitionFactory
        }
    }
}

/** How exactly the image must fit the size: always inexactly allowed for the first two, decided by the size for AUTOMATIC. */
enum class ImageType { EXACT_OR_SMALLER, INEXACT, AUTOMATIC }

/** A request's own placeholder: a drawable, or a resource id to load one from. */
class Placeholder(@JvmField val drawable: Drawable?, @JvmField val resId: Int?)

/** The size a request resolves to, through its [SizeResolver]. */
class RequestSizeResolver(@JvmField val resolver: SizeResolver) {
    suspend fun size(): Size2 = resolver.resolve() as Size2
}
