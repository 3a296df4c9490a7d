package k6

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** The ViewModelStoreOwner that composition provides (LocalViewModelStoreOwner.current). */
object ViewModelStoreOwners {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = b_2.a(composer)
}
