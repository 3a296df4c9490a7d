package n8

import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/** What a request ends with. */
sealed class ImageResult {
    abstract val request: ImageRequest
}

class SuccessResult(override val request: ImageRequest, @JvmField val drawable: Drawable) : ImageResult()

class ErrorResult(override val request: ImageRequest, @JvmField val throwable: Throwable) : ImageResult()

/** The data of a request that was given none. */
object NullRequestData

class NullRequestDataException(message: String) : RuntimeException(message)

/** Cancels a request's job once the lifecycle it waits on is destroyed. */
class RequestLifecycle(@JvmField val lifecycle: Lifecycle?, @JvmField val job: Job) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
