package imageloading

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import imagerequest.ImageRequest

/** An image composable's load state: the request it loads, set as it is composed. */
class ImageLoadState(request: ImageRequest) {
    @JvmField
    val lazyRequest: MutableState<Any?> = mutableStateOf(request)
}
