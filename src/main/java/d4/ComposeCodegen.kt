@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** The steps that compiled layouts repeat, for code that drives the composer by hand. */
object ComposeCodegen {
    /** Remembers the compound key hash and hands it to the node. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: Function2<ComposeUiNode, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block)
    }

    /** Applies the modifier to the node, then opens the content group. */
    @JvmStatic
    fun materializeModifier(
        changed: Int,
        materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        groupKey: Int
    ) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(groupKey)
    }

    /** Closes one group for each flag, in order: a node where the flag is true. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    @JvmStatic
    fun join3(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun joinInt(text: String, value: Int): String = text + value
}
