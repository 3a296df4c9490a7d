@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The steps a compiled layout takes around its node, for code that drives the composer by hand:
 * store and apply the compound key hash, materialize the modifier and open the content group, and
 * close the content group, the node and the layout's groups.
 */
object MessageFormat {
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: (ComposeUiNode, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyMaterializer(
        changed: Int,
        materializer: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        contentKey: Int,
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }

    /** Closes the content group, the node, and the layout's two groups. The flags are unused. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun endNodeGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
