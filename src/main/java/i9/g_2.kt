package i9

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * AppCompat's PopupMenu as compiled code drives it: built on its anchor, [i] inflates the menu,
 * [f] is the item-click listener and [e] the helper that shows it ([s.y_2]).
 */
class g_2(context: Context, anchor: View, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    private val popup = PopupMenu(context, anchor)

    @JvmField
    var f: PopupMenu.OnMenuItemClickListener? = null

    @JvmField
    val e: Any = s.y_2(this, anchor)

    fun i(menuRes: Int) = popup.inflate(menuRes)

    /** Shows the menu with its current listener. */
    fun show() {
        popup.setOnMenuItemClickListener(f)
        popup.show()
    }
}
