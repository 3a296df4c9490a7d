package d4

import androidx.compose.runtime.Composer

/** The steps that hand-driven layouts repeat around a layout node, over [c_2]. */
object ComposeGroups {
    /** Remembers the compound key hash and hands it to the node. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = c_2.r(hash, composer, key, block)

    /** Applies the modifier through the materializer, then opens the content group. */
    @JvmStatic
    fun invokeContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) =
        c_2.p(changed, materializer, updater, composer, key)

    /** Closes one group for each flag, in order: a node where the flag is true. */
    @JvmStatic
    fun endNodeGroups(composer: Composer, vararg nodes: Boolean) = c_2.t(composer, *nodes)

    /** Hands the compound key hash [hash] to the node through [setter] (the key is the hash again). */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) = c_2.r(hash, composer, key, setter)

    /** Materializes the node's modifier through [materializer] and opens its content group (c_2.s). */
    @JvmStatic
    fun materialize(composer: Composer, materializer: Function3<*, *, *, *>, target: Composer, changed: Int, key: Int) =
        c_2.s(composer, materializer, target, changed, key)
}
