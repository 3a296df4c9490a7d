/*
 * Lets code that holds a Composer by hand make Compose runtime calls: the remembering and
 * collecting ones run inside a composable lambda that call invokes with that composer, so they
 * take effect in its current composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Compose runtime calls for code that drives the composer by hand. */
object RuntimeHelpers {
    @JvmStatic
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    }

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> =
        composer.call { androidx.compose.runtime.rememberUpdatedState(value) }

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        composer.call { flow.collectAsState() }

    /**
     * The cast treats the composable lambda as its compiled form, which takes the composer and a
     * changed mask; passing 0 claims no argument is known unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
