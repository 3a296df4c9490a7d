package app.helpers

import androidx.compose.runtime.Composer
import d4.c_2

/** The steps that hand-driven layouts take around a layout node, over d4.c_2. */
object NodeHelpers {
    /** Remembers the compound key hash and hands it to the node through [block]. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = c_2.r(hash, composer, key, block)

    /** Applies the modifier through [materializer], then opens the content group under [key]. */
    @JvmStatic
    fun applyMaterializer(composer: Composer, materializer: Function3<*, *, *, *>, target: Composer, changed: Int, key: Int) =
        c_2.s(composer, materializer, target, changed, key)
}
