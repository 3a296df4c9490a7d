package support

import androidx.compose.runtime.Composer
import helpers.ComposeResources

/** A layout node's settings and string resources for a hand-driven composer ([ComposeResources]), by the names the limited-time offer screen calls. */
object ComposeSupport {
    /** Hands [value] to the current node through [setter] when it is new or changed. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) = ComposeResources.update(composer, value, setter)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeResources.stringResource(id, composer)
}
