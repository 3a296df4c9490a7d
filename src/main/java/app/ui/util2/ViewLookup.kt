/*
 * Function objects that map a View to its parent View for kind 0, or for any other kind to the
 * SavedStateRegistryOwner in its saved-state tag; otherwise they return null.
 */
package app.ui.util2

import androidx.savedstate.SavedStateRegistryOwner

class ViewLookup(val kind: Int) : (android.view.View) -> Any? {
    override fun invoke(view: android.view.View): Any? = when (kind) {
        0 -> view.parent as? android.view.View
        else -> view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }

    companion object {
        @JvmField val parentLookup = ViewLookup(0)
        @JvmField val stateOwnerLookup = ViewLookup(1)
    }
}
