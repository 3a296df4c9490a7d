/*
 * Supplies small composable contents chosen by variant. Variants 0 and 1 draw a tinted manage
 * label in a row, variant 2 draws a color label beside a 30-size circle filled with tint, and
 * higher variants draw one of three check icons. invoke casts its first argument to the scope the
 * variant needs, so callers pass a RowScope for variants 0 to 2 and an AnimatedVisibilityScope
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.RowScope as RowScope2
import app.compose.FoundationDraw as BackgroundKt
import app.calory.tasks.RowLayoutCalls as ImageKt
import app.calory.tasks.RowLayoutCalls as SizeKt
import app.calory.tasks.RowLayoutCalls as LayoutKt
import com.ralvotia.calory.R
import app.state.ComposeStateFactory
import app.billing.AppConstants
import app.coroutine.CoroutineUtils
import androidx.compose.runtime.Applier as Applier2
import app.flow.ContentLambda
import app.init.InitCallback
import app.permission.ui.TextComposable as TextKt2
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.filter.ColorFilterFactory as ColorFilters
import app.ui.graphics.BlendModes
import app.ui.layout.BoxLayout
import app.ui.layout.Alignment2 as Alignments
import androidx.compose.ui.Modifier
import app.tasks.ComposeNodeFactories
import app.ui.node.NodeSteps
import app.ui.shape.CornerShapes
import app.ui.text.FontWeights
import coroutines.ColorOps
import app.ui2.CaloryIcon
import app.ui2.CaloryText
import app.calory.util.CaloryUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

/**
 * tint colors every variant's text, circle or icon. variant is fixed at construction and drives
 * both levels of dispatch.
 */
class SettingRowLambda(
    val tint: Long,
    val variant: Int,
) : Lambda<Unit>(3), Function3<Any?, Composer2, Int, Unit> {

    override fun invoke(first: Any?, second: Composer2, third: Int) {
        when (variant) {
            // Casting by variant means a scope of the wrong type for the variant throws
            // ClassCastException.
            0, 1, 2 -> renderRow(first as RowScope2, second, third)
            else -> renderIcon(first as AnimatedVisibilityScope, second)
        }
    }

    fun renderRow(rowScope: RowScope2, composer: Composer2, changedFlags: Int) {
        when (variant) {
            0, 1 -> {
                // Fills in change bits for rowScope when the caller left them unset. For example,
                // flags 16 give 16 and 14 = 0, so rowScope is checked, and 16 becomes 18 if it is
                // unchanged or 20 if it changed. Flags that already hold those bits are ORed with
                // themselves and stay the same.
                val safeFlags = changedFlags or if ((changedFlags and 14) == 0) {
                    if ((composer as ComposerImpl2).changed(rowScope)) 4 else 2
                } else changedFlags
                // A value of 18 after masking with 91 lets a skipping composer keep its last
                // output. For example, 18 skips, while 20 masks to 16 and redraws.
                if ((safeFlags and 91) == 18 && (composer as ComposerImpl2).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The manage label uses str_manage at 16 sp, medium weight and tint, with
                // rowScope.rowModifier() as its modifier.
                TextKt2.text(
                    InitCallback.stringResource(R.string.str_manage, composer), rowScope.rowModifier(), tint,
                    ColorOps.sp(16), null,
                    FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131024
                )
            }

            else -> {
                // Variant 2 never inspects rowScope. Flags 16 masked with 81 give 16 and allow a
                // skip, while 17 gives 17 and redraws.
                if ((changedFlags and 81) == 16 && (composer as ComposerImpl2).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Draws the color label from str_color, with the remaining CaloryText arguments
                // passed as null and zeros.
                CaloryText(
                    InitCallback.stringResource(R.string.str_color, composer),
                    null,
                    0,
                    0L,
                    composer,
                    0,
                    14
                )
                // The swatch is a box that centers its child. It follows the same create-or-reuse
                // node sequence as the rows in NotificationCardLambda.
                val boxAlignment = Alignments.center
                val boxComposer = composer as ComposerImpl2
                boxComposer.startReplaceableGroup(733328855)
                val boxModifier = Modifier
                val boxPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false, boxComposer)
                boxComposer.startReplaceableGroup(-1323940314)
                val compositeHash = boxComposer.compoundKeyHash
                val boxScope = boxComposer.currentCompositionLocalMap
                val updateLambda = ComposeNodeFactories.nodeFactory
                val boxMeasure = LayoutKt.modifierMaterializerOf(boxModifier)
                if (boxComposer.applier !is Applier2<*>) ComposeStateFactory.invalidApplier()
                boxComposer.startReusableNode()
                if (boxComposer.inserting) boxComposer.createNode(updateLambda) else boxComposer.useNode()
                InitCallback.set(boxComposer, boxPolicy, ComposeNodeFactories.setMeasurePolicy)
                InitCallback.set(boxComposer, boxScope, ComposeNodeFactories.setCompositionLocals)
                val compositeSetter = ComposeNodeFactories.setCompositeKeyHash
                // The key hash is written on insert, or when the remembered value no longer
                // matches.
                if (boxComposer.inserting || boxComposer.rememberedValue() != compositeHash) {
                    NodeSteps.applyCompositeKeyHash(
                        compositeHash,
                        boxComposer,
                        compositeHash,
                        compositeSetter
                    )
                }
                NodeSteps.materializeAndStart(0, boxMeasure, ContentLambda(boxComposer), boxComposer, 2058660585)
                // The child is a 30-size box whose background is tint on a circle, so the swatch
                // shows the chosen color.
                BoxLayout.box(
                    BackgroundKt.background(
                        SizeKt.size(boxModifier, 30f),
                        tint, CornerShapes.circle
                    ), boxComposer, 0
                )
                // Closes the content group, the box node and the two groups opened above, in
                // reverse order of opening.
                boxComposer.endReplaceableGroup()
                boxComposer.endNode()
                boxComposer.endReplaceableGroup()
                boxComposer.endReplaceableGroup()
            }
        }
    }

    fun renderIcon(visibilityScope: AnimatedVisibilityScope, composer: Composer2) {
        when (variant) {
            // Variant 3 draws checkmark_svg at 48, tinted with tint.
            3 -> CoroutineUtils.tintedIcon(R.drawable.checkmark_svg, 48, tint, composer)

            4 -> {
                val helper = AppConstants.helper

                // Variant 4 looks up an icon font code by name, passes it through decodeCharCode,
                // and draws the result at 17 with tint.
                CaloryIcon(CaloryUtils.decodeCharCode(CaloryUtils.getIconCode("icons8-check-mark-symbol-2")), 17, tint, 0, composer, 3120, 0)

            }


            else -> {
                // Any other variant draws check_selection at 24, tinted through ColorFilters.tint
                // like the bell in NotificationCardLambda.
                val iconModifier = SizeKt.size(Modifier, 24f)
                val painter = CoroutineUtils.painterResource(R.drawable.check_selection, composer)
                val blendMode = BlendModes.srcIn
                ImageKt.Image(
                    painter, "Close Button", iconModifier, null, null, 0f,
                    ColorFilters.tint(5, tint), composer, 440, 56
                )
            }
        }
    }
}
