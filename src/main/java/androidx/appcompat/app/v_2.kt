package androidx.appcompat.app

import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener

/**
 * The window action bar's show/hide animation update listener (appcompat's own, under the name
 * that compiled code casts to): [b] is the bar, and each frame redraws its container's parent.
 */
class v_2(@JvmField val b: WindowDecorActionBar) : ViewPropertyAnimatorUpdateListener {
    override fun onAnimationUpdate(view: View) {
        (b.Z.parent as View).invalidate()
    }
}
