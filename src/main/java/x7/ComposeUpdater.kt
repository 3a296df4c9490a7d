package x7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Node updates and string resources for code that drives the composer by hand. */
object ComposeUpdater {
    /** Applies block to the current node when value is new or changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value, block)
    }

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        composer.call { androidx.compose.ui.res.stringResource(id) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
