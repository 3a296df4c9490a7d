package groups

import androidx.compose.runtime.Composer

/** The layout-node steps of hand-driven composables under the names the history rows use (see [GroupHelpers]). */
object ComposeGroups {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        GroupHelpers.updateKeyHash(hash, composer, key, setter)

    /** Applies the node's modifier through [materializer], then opens its content group [key]. */
    @JvmStatic
    fun materialize(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) =
        GroupHelpers.startContent(changed, materializer, updater, composer, key)

    /** Closes four levels in order: a node where the flag is true, a group where it is false. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        GroupHelpers.endGroups(composer, first, second, third, fourth)
}
