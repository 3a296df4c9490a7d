package app.format

import androidx.compose.runtime.Composer
import d4.c_2

/** String joins and the steps that hand-emitted layouts repeat ([c_2]), under the names their callers use. */
object MessageFormat {
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"

    /** Applies the modifier through the materializer, then opens the content group. */
    @JvmStatic
    fun materializeContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) =
        c_2.p(changed, materializer, updater, composer, key)

    /** Remembers the compound key hash and hands it to the node. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = c_2.r(hash, composer, key, block)

    /** Closes one group for each flag, in order: a node where the flag is true. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) = c_2.t(composer, *nodes)
}
