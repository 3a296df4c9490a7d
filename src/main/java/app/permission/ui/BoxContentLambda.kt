/*
 * Serves two roles chosen by kind. Kinds 0 and 1 compose a slot's content inside a Box, padded by
 * SlotPaddings.leading or SlotPaddings.trailing. Any other kind computes a popup's TransformOrigin
 * from the anchor and menu bounds. TwoSlotContent builds kinds 0 and 1 around its leading and
 * trailing lambdas. The pivot kind writes into a MutableState<TransformOrigin>, the same state
 * type that ModifierLambda kind 1 reads as the graphics layer's transformOrigin.
 */
package app.permission.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import app.helpers.NodeHelpers
import app.ui.layout.BoxLayout
import app.nodes.NodeFactories
import app.state.ComposeStates
import app.tokens.SlotPaddings
import app.updater.NodeUpdater

/**
 * For kinds 0 and 1, content must be a (Composer, Int) composable. For the pivot kind it must be a
 * MutableState<TransformOrigin>. A mismatch only fails, with a ClassCastException, when invoke
 * runs.
 */
class BoxContentLambda(
    val content: Any?,
    val kind: Int
) : (Any?, Any?) -> Unit {

    /**
     * Emits one layout node around the content. The two branches differ only in the padding given
     * to the modifier, and every kind other than 0 takes the second one.
     */
    fun render(composer: Composer, changed: Int) {
        val alignment = Alignment.TopStart
        when (kind) {
            0 -> {
                // If the lowest two bits of changed equal 2 and the composer is skipping, the
                // earlier output is kept by jumping to the end of the group, and nothing is
                // emitted.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val mod = androidx.compose.foundation.layout.d_2.b(SlotPaddings.leading, 2)
                @Suppress("UNCHECKED_CAST")
                val block = content as (Composer, Int) -> Unit
                // Each group opened here is closed in reverse order by the endReplaceableGroup and
                // endNode calls after the content. Any early exit between them would leave the
                // composer's groups unbalanced.
                composer.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.rememberBox(alignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val hash = composer.compoundKeyHash
                val map = composer.currentCompositionLocalMap
                val factory = NodeFactories.constructor
                val materialize = androidx.compose.ui.layout.a_2.g(mod)
                // Node creation needs an Applier, so otherwise the helper reports it and the
                // branch throws before any node is started.
                if (composer.applier !is Applier<*>) {
                    ComposeStates.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition a node is created from the constructor factory. On
                // recomposition the existing node is reused and then updated by the setters below.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeFactories.setMeasurePolicy)
                NodeUpdater.set(composer, map, NodeFactories.setCompositionLocals)
                val setHash = NodeFactories.setCompositeKeyHash
                // The compound key hash is pushed to the node only when inserting or when it
                // differs from the remembered value, which avoids an update on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    NodeHelpers.updateCompositeKeyHash(hash, composer, hash, setHash)
                }
                NodeHelpers.applyMaterializer(composer, materialize, composer, 0, 2058660585)
                // The slot's content is composed inside the node with 0 as its changed flags,
                // before the groups are closed.
                block.invoke(composer, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val mod = androidx.compose.foundation.layout.d_2.b(SlotPaddings.trailing, 2)
                @Suppress("UNCHECKED_CAST")
                val block = content as (Composer, Int) -> Unit
                composer.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.rememberBox(alignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val hash = composer.compoundKeyHash
                val map = composer.currentCompositionLocalMap
                val factory = NodeFactories.constructor
                val materialize = androidx.compose.ui.layout.a_2.g(mod)
                if (composer.applier !is Applier<*>) {
                    ComposeStates.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeFactories.setMeasurePolicy)
                NodeUpdater.set(composer, map, NodeFactories.setCompositionLocals)
                val setHash = NodeFactories.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    NodeHelpers.updateCompositeKeyHash(hash, composer, hash, setHash)
                }
                NodeHelpers.applyMaterializer(composer, materialize, composer, 0, 2058660585)
                block.invoke(composer, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> render(p1 as Composer, (p2 as Number).toInt())
            1 -> render(p1 as Composer, (p2 as Number).toInt())
            else -> {
                // p1 is the anchor's bounds and p2 the menu's bounds. Both are treated as lying in
                // one coordinate space.
                val parentBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                @Suppress("UNCHECKED_CAST")
                val originState = content as MutableState<TransformOrigin>
                val menuMargin = MenuContent.margin
                val menuLeft = menuBounds.left
                val parentRight = parentBounds.right
                var pivotY = 1f
                // Horizontal pivot: middle of the overlap between menu and parent, as a fraction of the menu width
                val pivotX: Float
                // Example: the parent spans x 100..200 and the menu spans 150..350, so the overlap
                // is 150..200 with midpoint 175 and pivotX = (175 − 150) / 200 = 0.125. A menu
                // wholly right of the parent gives 0, one wholly left gives 1, and a zero-width
                // menu gives 0 so there is no division by zero. The midpoint uses integer
                // division.
                if (menuLeft < parentRight) {
                    val menuRight = menuBounds.right
                    val parentLeft = parentBounds.left
                    if (menuRight <= parentLeft) {
                        pivotX = 1f
                    } else if (menuRight - menuLeft != 0) {
                        val max = Math.max(parentLeft, menuLeft)
                        pivotX = ((Math.min(parentBounds.right, menuRight) + max) / 2 - menuLeft).toFloat() /
                            (menuRight - menuBounds.left)
                    } else {
                        pivotX = 0f
                    }
                } else {
                    pivotX = 0f
                }
                // Vertical pivot, computed the same way over the heights
                val menuTop = menuBounds.top
                val parentBottom = parentBounds.bottom
                // A menu wholly below the parent gives 0. One wholly above (menuBottom <=
                // parentTop) keeps the initial 1. Example: parent y 0..50 and menu 40..240 give
                // midpoint 45, so pivotY = 5 / 200 = 0.025.
                if (menuTop < parentBottom) {
                    val menuBottom = menuBounds.bottom
                    val parentTop = parentBounds.top
                    if (menuBottom > parentTop) {
                        if (menuBottom - menuTop != 0) {
                            val max = Math.max(parentTop, menuTop)
                            pivotY = ((Math.min(parentBottom, menuBottom) + max) / 2 - menuTop).toFloat() /
                                (menuBottom - menuTop)
                        } else {
                            pivotY = 0f
                        }
                    }
                } else {
                    pivotY = 0f
                }
                originState.value = TransformOrigin(pivotX, pivotY)
            }
        }
    }
}
