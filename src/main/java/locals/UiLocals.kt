package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback

/** Compose UI's composition locals that the hand-driven screens consume. */
object UiLocals {
    /** The haptic feedback that the weight screen's header actions play on a tap. */
    @JvmField
    val focusManager: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback
}
