package app.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** The remembered states and the applier check that hand-driven composables call. */
object ComposeStates {
    /** [value] as a state that is updated on each composition (rememberUpdatedState). */
    @JvmStatic
    fun <T> rememberUpdated(value: T, composer: Composer): State<T> = g0.RuntimeHelpers.rememberUpdatedState(value, composer)

    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier() = ComposeStateFactory.invalidApplier()
}
