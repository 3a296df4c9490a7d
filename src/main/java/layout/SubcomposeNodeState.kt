package layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A subcomposed node's state: whether its content is active (composed) or deactivated and kept for reuse. */
class SubcomposeNodeState {
    @JvmField
    val activeState: MutableState<Boolean> = mutableStateOf(true)
}
