package app.ui.node

import androidx.compose.runtime.Composer
import d4.c_2

/** The steps that hand-emitted layouts repeat around a layout node ([c_2]), under the names the settings cards call. */
object NodeSteps {
    /** Remembers the compound key hash and hands it to the node. */
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = c_2.r(hash, composer, key, block)

    /** Applies the modifier through the materializer, then opens the content group. */
    @JvmStatic
    fun materializeAndStart(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) =
        c_2.p(changed, materializer, updater, composer, key)

    /** Closes one group for each flag, in order: a node where the flag is true. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) = c_2.t(composer, *nodes)
}
