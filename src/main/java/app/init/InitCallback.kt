package app.init

import androidx.compose.runtime.Composer
import x7.ComposeUpdater

/** Node updates and string resources for code that drives the composer by hand ([ComposeUpdater]). */
object InitCallback {
    /** Applies [block] to the current node when [value] is new or changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = ComposeUpdater.set(composer, value, block)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeUpdater.stringResource(id, composer)
}
