@file:Suppress("UNCHECKED_CAST")

package d4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * Compose helper: the steps that compiled layouts repeat, for code that emits layout nodes by hand.
 */
object c_2 {
    /**
     * Applies the modifier through the materializer, then opens the content group. An updater that
     * is not the runtime's SkippableUpdater is replaced by one over [composer].
     */
    @JvmStatic
    fun p(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) {
        val skippable = if (updater is SkippableUpdater<*>) updater else SkippableUpdater<Any>(composer)
        (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(skippable, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Same as [p], with the updater made from [composer]. */
    @JvmStatic
    fun s(composer: Composer, materializer: Function3<*, *, *, *>, target: Composer, changed: Int?, key: Int) {
        p(changed ?: 0, materializer, SkippableUpdater<Any>(composer), target, key)
    }

    /** Remembers the compound key hash and hands it to the node. */
    @JvmStatic
    fun r(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block as Function2<Any?, Int, Unit>)
    }

    /** Closes one group for each flag, in order: a node where the flag is true. */
    @JvmStatic
    fun t(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    @JvmStatic
    fun f(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
