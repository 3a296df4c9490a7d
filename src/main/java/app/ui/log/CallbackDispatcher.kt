/*
 * Forwards a gesture to one of the owner's callbacks and ignores its offset: mode 0 is double
 * click, mode 1 is long click, and any other mode is click, which runs only while the owner is
 * enabled; a missing callback does nothing.
 */
package app.ui.log

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

class CallbackDispatcher(val owner: ClickHandlerNode, val mode: Int) : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        runCallback(mode)
    }

    fun runCallback(mode: Int) {
        when (mode) {
            0 -> owner.onDoubleClick?.invoke()
            1 -> owner.onLongClick?.invoke()
            else -> if (owner.enabled) owner.onClick.invoke()
        }
    }
}
