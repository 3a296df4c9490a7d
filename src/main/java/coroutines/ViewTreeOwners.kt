package coroutines

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** The owners that a view tree hands its composed content. */
object ViewTreeOwners {
    /** Sets (or clears, with null) the saved-state registry owner of [view]'s tree. */
    @JvmStatic
    fun setSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) = view.setViewTreeSavedStateRegistryOwner(owner)
}
