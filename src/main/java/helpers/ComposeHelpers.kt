package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import g0.RuntimeHelpers
import kotlinx.coroutines.flow.StateFlow

/** A layout node's settings and string resources for a hand-driven composer ([ComposeResources]), by the names the weight and offer screens call, with the flow state and applier check of the offer screen. */
object ComposeHelpers {
    /** Hands [value] to the current node through [setter] when it is new or changed. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) = ComposeResources.update(composer, value, setter)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeResources.stringResource(id, composer)

    /** The flow's current value as state that recomposes its readers (collectAsState). */
    @JvmStatic
    fun <T> collectState(flow: StateFlow<T>, composer: Composer): State<T> = RuntimeHelpers.collectAsState(flow, composer)

    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier() = app.flow.ComposeCalls.invalidApplier()
}
