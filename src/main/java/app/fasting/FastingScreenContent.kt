/*
 * Builds the fasting screen by hand against the Compose composer. A box holds a background column,
 * and the column holds a header, a full-width card, a row of two equal cards and a primary button.
 * Each layout node goes through the same steps: open groups, get a measure policy, read the key
 * hash and locals, create or reuse the node, write policy, locals and hash, then run its content.
 * The end calls close the row, column and box in reverse order of opening. Callbacks and view
 * model reach the child cards through small lambda classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import fasting.FastingViewModel3
import app.tasks.ComposeNodeFactories
import ch.CommonUi
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.utils.CaloryApplication
import d4.ComposeGroups
import g0.ComposeStateFactory
import androidx.compose.foundation.layout.Arrangement
import app.ui.layout.BoxKt2
import app.ui.layout.BoxLayout
import app.ui.layout.RowKt2
import app.ui.layout.RowScopeImpl
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as Modifier2
import lf.ComposeUtils
import graphics.RectShapes as GraphicsShapes
import app.background.CallbackLambda
import utils.AppUtils as StringResolver
import androidx.compose.ui.unit.Density as ShowAfterDelay2
import androidx.compose.runtime.Applier as Applier2
import app.flow.ContentLambda
import helpers.ComposeResources as InitCallback

class FastingScreenContent(
    private val modifier: Modifier2,
    private val backgroundColor: Long,
    private val viewModel: FastingViewModel3,
    private val app: CaloryApplication,
    private val activity: FastingActivity,
    private val contentColor: Long,
    private val durationMillis: Long,
    private val navigator: ShowAfterDelay2,
    private val onPlanSelected: Function1<Any?, Unit>,
    private val onDismiss: Function0<Unit>,
    private val onConfirm: Function0<Unit>
) : Function3<Any?, Any?, Int, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Int): Unit {
        // The composer arrives as the second argument and is the only argument read.
        val composer = p2 as ComposerImpl2
        // The caller's modifier comes first in the chain, so whatever it sets takes effect before
        // the appended modifier.
        val boxModifier = modifier.then(androidx.compose.foundation.layout.d_2.c)

        // Outer box filling the animated area
        composer.startReplaceableGroup(733328855)
        val boxMeasure = BoxLayout.rememberBoxMeasurePolicy(Alignment2.topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val nodeFactory = ComposeNodeFactories.nodeFactory
        val boxContent = androidx.compose.ui.layout.a_2.g(boxModifier)
        // Checked once and reused for the column and row, because the applier does not change
        // within one call.
        val hasApplier = composer.applier is Applier2<*>
        // With the wrong applier, invalidApplier runs and a NullPointerException is thrown, so no
        // node is created.
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a new node is built; on recomposition the existing node at this
        // slot is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
        InitCallback.update(composer, boxMeasure, setMeasurePolicy)
        val setLocalMap = ComposeNodeFactories.setLocalMap
        InitCallback.update(composer, boxLocals, setLocalMap)
        val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
        // The key hash is written only when inserting or when the remembered hash differs. A
        // recomposition with an unchanged hash skips the write.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeGroups.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        ComposeGroups.invokeContent(0, boxContent, ContentLambda(composer), composer, 2058660585)

        // Column with the screen background and horizontal padding
        val baseModifier = Modifier
        val backgroundModifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
                .then(androidx.compose.foundation.layout.d_2.b),
            backgroundColor,
            GraphicsShapes.rectangle
        )
        // Shared by the column and row modifiers below, so changing it moves both.
        val padding = 10f
        val columnModifier = androidx.compose.foundation.layout.a_2.q(backgroundModifier, padding, 0.0f, 2)
        val columnAlignment = Alignment2.start
        val columnArrangement = Arrangement.Top
        composer.startReplaceableGroup(-483455358)
        val columnMeasure = BoxKt2.columnMeasurePolicy(columnArrangement, columnAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = androidx.compose.ui.layout.a_2.g(columnModifier)
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        InitCallback.update(composer, columnMeasure, setMeasurePolicy)
        InitCallback.update(composer, columnLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeGroups.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        // Everything emitted after this point, from the header to the button, becomes a child of
        // the column.
        columnContent.invoke(ContentLambda(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The header receives the view model and a callback wrapping navigator and onPlanSelected.
        ComposeUtils.fastingHeader(viewModel, app, activity, CallbackLambda(14, navigator, onPlanSelected), composer, 584)
        // The full-width card gets MainCardContent, which carries onDismiss, the background color
        // and durationMillis.
        ComposeStateFactory.roundedCard(
            androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.o(baseModifier)),
            activity, 16, 0, 0, 0, 0, contentColor,
            ComposeUtils.composableLambda(
                composer, 228458593,
                MainCardContent(navigator, onDismiss, viewModel, app, backgroundColor, durationMillis)
            ),
            composer, 102433222, 24
        )

        // Row with two half-width cards; tablets get wider horizontal padding
        val rowModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)),
            if (app.isTablet()) 16f else 6f,
            padding
        )
        // The row node repeats the box and column sequence. It opens here and closes at the first
        // endNodeGroups call below.
        composer.startReplaceableGroup(693286680)
        val rowMeasure = RowKt2.rowMeasurePolicy(Arrangement.Start, Alignment2.top, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowContent = androidx.compose.ui.layout.a_2.g(rowModifier)
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        InitCallback.update(composer, rowMeasure, setMeasurePolicy)
        InitCallback.update(composer, rowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeGroups.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        ComposeGroups.invokeContent(0, rowContent, ContentLambda(composer), composer, 2058660585)
        val rowScope = RowScopeImpl.INSTANCE
        // Both cards use weight 0.5 with fill, so they split the row width left after the 10
        // spacer equally.
        ComposeStateFactory.roundedCard(
            androidx.compose.foundation.layout.d_2.m(rowScope.weight(0.5f, true)),
            activity, 16, 0, 0, 0, 0, contentColor,
            ComposeUtils.composableLambda(
                composer, 569154117,
                LeftCardContent(viewModel, navigator, activity, app, durationMillis)
            ),
            composer, 102433216, 24
        )
        // Sits between the two weighted cards and is not counted in their shares.
        ComposeUtils.horizontalSpacer(10, composer, 6)
        ComposeStateFactory.roundedCard(
            androidx.compose.foundation.layout.d_2.m(rowScope.weight(0.5f, true)),
            activity, 16, 0, 0, 0, 0, contentColor,
            ComposeUtils.composableLambda(
                composer, -859485252,
                RightCardContent(viewModel, activity, app, 0)
            ),
            composer, 102433216, 24
        )
        // Closes the row, so the button that follows is emitted into the column rather than beside
        // the cards.
        ComposeGroups.endNodeGroups(composer, false, true, false, false)

        // Read on each invoke, so the label switches between end and start whenever the screen
        // recomposes after isFasting changes.
        val buttonText = if (viewModel.isFasting()) {
            StringResolver.getString(R.string.str_end_fasting)
        } else {
            StringResolver.getString(R.string.str_start_fasting)
        }
        // The press is handled by ButtonClickAction, built from navigator and onConfirm.
        CommonUi.primaryButton(buttonText, durationMillis, app, ButtonClickAction(navigator, onConfirm, 1), composer, 512)
        // These two calls close the column and then the outer box, in reverse order of opening.
        ComposeGroups.endNodeGroups(composer, false, true, false, false)
        ComposeGroups.endNodeGroups(composer, false, true, false, false)
        return
    }
}
