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
        invoke3(materializer, skippable, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /**
     * Calls [f] without Kotlin's cast to a function type: the runtime's composable lambdas implement
     * every FunctionN, and that cast's arity check takes them for Function2.
     */
    private fun <A, B, C> invoke3(f: Function3<A, B, C, *>, a: Any?, b: Any?, c: Any?) = f.invoke(a as A, b as B, c as C)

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
