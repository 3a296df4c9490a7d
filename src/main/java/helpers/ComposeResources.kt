package helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A layout node's settings and string resources, for a hand-driven composer. */
object ComposeResources {
    /** Hands [value] to the node through [setter] when it is new or changed (Compose's Updater.set). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }

    @JvmStatic
    fun updateNode(composer: Composer, value: Any?, setter: Function2<*, *, *>) = update(composer, value, setter)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        composer.call { androidx.compose.ui.res.stringResource(id) }

    @JvmStatic
    fun string(id: Int, composer: Composer): String = stringResource(id, composer)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
