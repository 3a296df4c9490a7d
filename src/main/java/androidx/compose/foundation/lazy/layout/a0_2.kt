package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

/** Compose foundation helper: a lazy layout item composed under its saveable state. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
object a0_2 {
    /** Item [index] of [provider] (key [key]), its saveable state kept in [holder] under the key. */
    @JvmStatic
    fun f(provider: LazyLayoutItemProvider, holder: SaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) =
        composer.call { holder.SaveableStateProvider(key) { provider.Item(index, key) } }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
