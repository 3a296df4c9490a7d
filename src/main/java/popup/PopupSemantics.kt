package popup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

/** The popup's semantics: its node is marked as a popup. */
object PopupSemantics {
    @JvmField
    val APPLY: (SemanticsPropertyReceiver) -> Unit = { it.popup() }
}
