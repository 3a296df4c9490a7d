package app.dispatch2

import android.view.View
import app.ui.callbacks.f0_2

/**
 * The view that hosts a composition as a position calculator (Compose UI's AndroidComposeView):
 * [x] takes a position on the screen to one in [view], offsets packed as Compose packs them (the
 * float bits of x in the high half, of y in the low half).
 */
class y_2(private val view: View) : f0_2 {
    override fun x(positionOnScreen: Long): Long {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = Float.fromBits((positionOnScreen ushr 32).toInt()) - location[0]
        val y = Float.fromBits(positionOnScreen.toInt()) - location[1]
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
