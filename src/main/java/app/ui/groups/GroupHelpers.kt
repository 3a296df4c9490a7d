package app.ui.groups

import androidx.compose.runtime.Composer

/** The steps around a hand-emitted layout node, over d4.c_2: key hash, modifier, group ends. */
object GroupHelpers {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        d4.c_2.r(hash, composer, key, setter)

    @JvmStatic
    fun startContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) =
        d4.c_2.p(changed, materializer, updater, composer, key)

    @JvmStatic
    fun endContent(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        d4.c_2.t(composer, first, second, third, fourth)
}
