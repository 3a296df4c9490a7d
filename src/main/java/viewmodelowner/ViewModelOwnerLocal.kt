package viewmodelowner

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** LocalViewModelStoreOwner.current, read on a composer that compiled code passes by hand ([k6.b_2.a]). */
object ViewModelOwnerLocal {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = k6.b_2.a(composer)
}
