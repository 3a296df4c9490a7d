package outline

import androidx.compose.runtime.Composer

/** The steps around a hand-emitted layout node, over d4.c_2: key hash, modifier, group ends. */
object ComposeOutlines {
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        d4.c_2.r(hash, composer, key, setter)

    @JvmStatic
    fun materializeAndStartGroup(composer: Composer, materializer: Function3<*, *, *, *>, target: Composer, changed: Int, key: Int) =
        d4.c_2.s(composer, materializer, target, changed, key)

    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        d4.c_2.t(composer, first, second, third, fourth)
}
