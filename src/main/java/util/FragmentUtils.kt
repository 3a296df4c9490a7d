package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Steps that wait on a fragment's lifecycle. */
object FragmentUtils {
    /** Runs action once the fragment is started: at once if it already is, never once it is destroyed. */
    @JvmStatic
    fun runWhenAttached(fragment: Fragment, action: Runnable) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                action.run()
            }
        })
    }
}
