package s

import android.view.View

/**
 * The popup menu's show helper as compiled code calls it: [b] shows the menu at its anchor ([f])
 * and says it could, [d] shows it at an offset from the anchor.
 */
class y_2(private val menu: i9.g_2, @JvmField val f: View?) {
    fun b(): Boolean {
        if (f == null) return false
        menu.show()
        return true
    }

    fun d(@Suppress("UNUSED_PARAMETER") x: Int, @Suppress("UNUSED_PARAMETER") y: Int,
          @Suppress("UNUSED_PARAMETER") useOffsets: Boolean, @Suppress("UNUSED_PARAMETER") showTitle: Boolean) = menu.show()
}
