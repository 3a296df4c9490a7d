package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import app.flow.ComposeCalls

/** State holders and the applier check for code that drives the composer by hand. */
object ComposeStateFactory {
    @JvmStatic
    @JvmOverloads
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier() = ComposeCalls.invalidApplier()
}
