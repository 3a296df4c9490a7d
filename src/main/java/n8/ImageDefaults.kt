package n8

import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import q8.NoneTransitionFactory
import q8.TransitionFactory
import kotlin.coroutines.CoroutineContext

/** The image loader's defaults for what a request leaves unset: its placeholder, dispatcher and transition. */
class ImageDefaults(
    @JvmField val placeholder: Drawable? = null,
    @JvmField val interceptorDispatcher: CoroutineContext = Dispatchers.Main.immediate,
    @JvmField val transitionFactory: TransitionFactory = NoneTransitionFactory,
)
