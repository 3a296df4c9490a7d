package j0

import android.view.View
import androidx.compose.runtime.Composer
import android.view.ViewGroup

/** Helper: colorResource (as the Long that holds the colour) and a binding's child-view lookup, by their short names. */
object q_2 {
    @JvmStatic
    fun y(id: Int, composer: Composer): Long = ColorResources.colorResource(id, composer)

    /** The view with [id] among [root]'s children and their descendants, or null (a binding's lookup). */
    @JvmStatic
    fun O(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
