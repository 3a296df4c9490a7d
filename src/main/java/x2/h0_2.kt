package x2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Compose UI's pointer-input modifier under the short name that compiled code calls. */
object h0_2 {
    /** [modifier].pointerInput(key) { block }: [block] (a suspend PointerInputScope step) handles the pointer, restarted when [key] changes. */
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val handler = block as suspend PointerInputScope.() -> Unit
        return modifier.pointerInput(key, handler)
    }
}
