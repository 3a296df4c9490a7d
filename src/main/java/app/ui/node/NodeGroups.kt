package app.ui.node

import androidx.compose.runtime.Composer
import d4.c_2

/** The steps that hand-driven layouts repeat around a layout node, over d4.c_2. */
object NodeGroups {
    @JvmStatic
    fun insertHash(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = c_2.r(hash, composer, key, block)

    @JvmStatic
    fun emitNode(composer: Composer, materializer: Function3<*, *, *, *>, target: Composer, changed: Int, key: Int) =
        c_2.s(composer, materializer, target, changed, key)

    @JvmStatic
    fun endNode(composer: Composer, vararg nodes: Boolean) = c_2.t(composer, *nodes)
}
