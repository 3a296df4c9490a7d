package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** The runtime's mutableStateOf(value, policy) as compiled code calls it. */
object StateFactory {
    @JvmStatic
    fun <T> newState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
