package util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/** View-tree steps that window-owning views take when they leave. */
object CommonUtils {
    /** Sets (or clears, with null) the lifecycle owner of [view]'s tree. */
    @JvmStatic
    fun setLifecycleOwner(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}
