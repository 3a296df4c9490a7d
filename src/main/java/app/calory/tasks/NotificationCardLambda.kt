/*
 * Composes a notification settings card: a column of three 40-high rows separated by dividers. The
 * first is a header with a tinted bell icon and the notification title, the second shows "Status:
 * " followed by statusText, and the third holds a SettingRow that navigates through activity. Each
 * container repeats the same sequence on one composer: open groups, build a measure policy, create
 * or reuse a layout node, set its policy, locals and key hash, emit the children, then close
 * everything in reverse order. iconColor tints both the bell and the setting row's content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import app.compose.FoundationDraw as BackgroundKt
import app.calory.tasks.RowLayoutCalls as ImageKt
import app.calory.tasks.CardLayoutCalls as PaddingKt
import app.calory.tasks.CardLayoutCalls as SizeKt
import app.calory.tasks.centredVertically as VerticalAlignElement
import app.calory.tasks.RowLayoutCalls as LayoutKt
import app.offer.ui.ActivityNavigationAction
import app.state.ComposeStateFactory
import app.coroutine.CoroutineUtils
import androidx.compose.runtime.Applier as Applier2
import app.flow.ContentLambda
import app.init.InitCallback
import app.permission.ui.TextComposable as TextKt2
import j0.ColorResources
import app.ui.filter.ColorFilterFactory as ColorFilters
import app.ui.graphics.BlendModes
import graphics.RectShapes as Shapes
import app.ui.layout.Arrangements as Arrangement2
import app.flow.ComposeCalls as ColumnLayout
import app.ui.layout.RowKt2
import app.ui.layout.Alignment2 as Alignments
import androidx.compose.ui.Modifier
import app.tasks.ComposeNodeFactories
import app.ui.node.NodeSteps
import app.ui.text.FontWeights
import coroutines.ColorOps
import app.ui2.CaloryStyledText
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Holds the values the card reads on every invoke. application supplies the semi-bold typeface and
 * activity is the navigation target.
 */
class NotificationCardLambda(
    val iconColor: Long,
    val application: CaloryApplication,
    val statusText: String,
    val activity: BaseActivity,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {

    override fun invoke(composer: Composer2, changed: Int) {
        // Same skip rule as ActionRowLambda: flags 2 with a skipping composer leave the card as it
        // was last composed.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl2).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val smallPadding = 4f
        // Only the outer column gets smallPadding here; each row modifier below starts again from
        // the bare Modifier.
        val columnModifier = PaddingKt.padding(modifier, 0f, smallPadding, 1)
        val status = statusText
        // All emission below goes through this one composer, so every group and node opened on it
        // must be closed in reverse order before invoke returns.
        val layoutComposer = composer as ComposerImpl2
        layoutComposer.startReplaceableGroup(-483455358)
        // Column children stack from the top and align to the start.
        val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement2.top, Alignments.start, layoutComposer)
        layoutComposer.startReplaceableGroup(-1323940314)
        // The compound key hash and the current composition locals are read before the node is
        // created, and both are written onto that node below.
        val compositeHash = layoutComposer.compoundKeyHash
        val columnScope = layoutComposer.currentCompositionLocalMap
        val updateLambda = ComposeNodeFactories.nodeFactory
        val columnMeasure = LayoutKt.modifierMaterializerOf(columnModifier)
        // Stops through invalidApplier before any node is created if the applier is not an
        // Applier.
        if (layoutComposer.applier !is Applier2<*>) ComposeStateFactory.invalidApplier()
        layoutComposer.startReusableNode()
        // On first composition a new node comes from nodeFactory. On recomposition the node
        // already in this slot is reused, so the setters below update it rather than rebuild it.
        if (layoutComposer.inserting) layoutComposer.createNode(updateLambda) else layoutComposer.useNode()
        val measurePolicySetter = ComposeNodeFactories.setMeasurePolicy
        // The measure policy and the locals are pushed through InitCallback.set with the shared
        // setters from ComposeNodeFactories. The same setters are reused for every row node in
        // this card.
        InitCallback.set(layoutComposer, columnPolicy, measurePolicySetter)
        val localsSetter = ComposeNodeFactories.setCompositionLocals
        InitCallback.set(layoutComposer, columnScope, localsSetter)
        val compositeSetter = ComposeNodeFactories.setCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged position skips the write on recomposition.
        if (layoutComposer.inserting || layoutComposer.rememberedValue() != compositeHash) {
            NodeSteps.applyCompositeKeyHash(compositeHash, layoutComposer, compositeHash, compositeSetter)
        }
        // Receives the column's materializer, a ContentLambda and key 2058660585. This is the same
        // key the third row opens by hand after invoking its materializer.
        NodeSteps.materializeAndStart(0, columnMeasure, ContentLambda(layoutComposer), layoutComposer, 2058660585)
        // Builds the header background: cell_background_color on a rectangle, then a height of 40
        // and full width.
        val cellColor = ColorResources.colorResource(R.color.cell_background_color, layoutComposer)
        val rectangle = Shapes.rectangle
        val cellBackground = BackgroundKt.background(modifier, cellColor, rectangle)
        val rowHeight = 40f
        val headerSize = SizeKt.fillMaxWidth(SizeKt.height(cellBackground, rowHeight), 1f)
        val horizontalPadding = 12f
        // The header and status rows put horizontalPadding 12 in the first padding position; the
        // third row uses smallPadding 4 instead.
        val headerModifier = PaddingKt.padding(headerSize, horizontalPadding, 0f, 2)
        val topAlignment = Alignments.top
        // The header lays out its children from the start with top alignment, unlike the two later
        // rows, which center vertically.
        layoutComposer.startReplaceableGroup(693286680)
        val rowArrangement = Arrangement2.start
        val headerPolicy = RowKt2.rowMeasurePolicy(rowArrangement, topAlignment, layoutComposer)
        // Repeats the column's node sequence for the header row: read hash and locals, create or
        // reuse the node, apply the setters, and write the hash on change.
        layoutComposer.startReplaceableGroup(-1323940314)
        val headerCompositeHash = layoutComposer.compoundKeyHash
        val headerScope = layoutComposer.currentCompositionLocalMap
        val headerMeasure = LayoutKt.modifierMaterializerOf(headerModifier)
        if (layoutComposer.applier !is Applier2<*>) ComposeStateFactory.invalidApplier()
        layoutComposer.startReusableNode()
        if (layoutComposer.inserting) layoutComposer.createNode(updateLambda) else layoutComposer.useNode()
        InitCallback.set(layoutComposer, headerPolicy, measurePolicySetter)
        InitCallback.set(layoutComposer, headerScope, localsSetter)
        if (layoutComposer.inserting || layoutComposer.rememberedValue() != headerCompositeHash) {
            NodeSteps.applyCompositeKeyHash(
                headerCompositeHash,
                layoutComposer,
                headerCompositeHash,
                compositeSetter
            )
        }
        NodeSteps.materializeAndStart(0, headerMeasure, ContentLambda(layoutComposer), layoutComposer, 2058660585)
        val iconModifier = SizeKt.size(modifier, 16f)
        val iconPainter = CoroutineUtils.painterResource(R.drawable.bell_icon, layoutComposer)
        val blendMode = BlendModes.srcIn
        // Draws the bell 16 square with an empty content description, tinted by iconColor through
        // ColorFilters.tint.
        ImageKt.Image(
            iconPainter, "", iconModifier, null, null, 0f,
            ColorFilters.tint(5, iconColor), layoutComposer, 440, 56
        )
        // A spacer of 8 separates the icon from the title.
        CoroutineUtils.spacer(8, layoutComposer, 6)
        // The title comes from str_notification in color_black with 16 passed as size. The
        // semi-bold typeface is loaded from application on each invoke.
        CaloryStyledText(
            InitCallback.stringResource(R.string.str_notification, layoutComposer),
            null,
            16,
            ColorResources.colorResource(R.color.color_black, layoutComposer),
            0,
            0,
            CaloryUtils.loadSemiBoldTypeface(application),
            layoutComposer,
            2097536,
            50
        )
        // Ends the header row's groups before the divider and the next row are emitted.
        NodeSteps.endGroups(layoutComposer, false, true, false, false)
        // A divider separates each pair of rows; the same call follows the status row.
        CoroutineUtils.divider(0f, 0, 7, 0L, layoutComposer, null)
        // The status row repeats the header's background, 40 height and 12 padding. In this chain,
        // fillMaxWidth is applied last instead of before the padding.
        val statusModifier = SizeKt.fillMaxWidth(
            PaddingKt.padding(
                SizeKt.height(
                    BackgroundKt.background(
                        modifier,
                        ColorResources.colorResource(R.color.cell_background_color, layoutComposer),
                        rectangle
                    ),
                    rowHeight
                ),
                horizontalPadding, 0f, 2
            ), 1f
        )
        layoutComposer.startReplaceableGroup(693286680)
        // Center-vertical alignment is shared by the status row policy and the third row policy.
        val rowVerticalAlignment = Alignments.centerVertically
        val rowPolicy = RowKt2.rowMeasurePolicy(rowArrangement, rowVerticalAlignment, layoutComposer)
        layoutComposer.startReplaceableGroup(-1323940314)
        val rowCompositeHash = layoutComposer.compoundKeyHash
        val rowScope = layoutComposer.currentCompositionLocalMap
        val rowMeasure = LayoutKt.modifierMaterializerOf(statusModifier)
        if (layoutComposer.applier !is Applier2<*>) ComposeStateFactory.invalidApplier()
        layoutComposer.startReusableNode()
        if (layoutComposer.inserting) layoutComposer.createNode(updateLambda) else layoutComposer.useNode()
        InitCallback.set(layoutComposer, rowPolicy, measurePolicySetter)
        InitCallback.set(layoutComposer, rowScope, localsSetter)
        if (layoutComposer.inserting || layoutComposer.rememberedValue() != rowCompositeHash) {
            NodeSteps.applyCompositeKeyHash(
                rowCompositeHash,
                layoutComposer,
                rowCompositeHash,
                compositeSetter
            )
        }
        NodeSteps.materializeAndStart(0, rowMeasure, ContentLambda(layoutComposer), layoutComposer, 2058660585)
        val textWeight = FontWeights.normal
        // A fixed label in dark_grey_text at 14 sp with normal weight. Its text is a literal,
        // while the title above comes from a string resource.
        TextKt2.text(
            "Status: ",
            VerticalAlignElement(),
            ColorResources.colorResource(R.color.dark_grey_text, layoutComposer),
            ColorOps.sp(14),
            null,
            textWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            layoutComposer,
            199686,
            0,
            131024
        )
        // The value text copies the label's style but shows status, which was read from statusText
        // at the start of invoke.
        TextKt2.text(
            status,
            VerticalAlignElement(),
            ColorResources.colorResource(R.color.dark_grey_text, layoutComposer),
            ColorOps.sp(14),
            null,
            textWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            layoutComposer,
            199680,
            0,
            131024
        )
        // Closes the status row before the second divider.
        NodeSteps.endGroups(layoutComposer, false, true, false, false)
        CoroutineUtils.divider(0f, 0, 7, 0L, layoutComposer, null)
        // The third row changes the chain order and padding: fillMaxWidth comes before padding,
        // and padding uses smallPadding 4 instead of 12.
        val endAlignedModifier = PaddingKt.padding(
            SizeKt.fillMaxWidth(
                SizeKt.height(
                    BackgroundKt.background(
                        modifier,
                        ColorResources.colorResource(R.color.cell_background_color, layoutComposer),
                        rectangle
                    ), rowHeight
                ), 1f
            ), smallPadding, 0f, 2
        )
        layoutComposer.startReplaceableGroup(693286680)
        val endAlignedPolicy = RowKt2.rowMeasurePolicy(rowArrangement, rowVerticalAlignment, layoutComposer)
        layoutComposer.startReplaceableGroup(-1323940314)
        val endCompositeHash = layoutComposer.compoundKeyHash
        val endRowScope = layoutComposer.currentCompositionLocalMap
        val endRowMeasure = LayoutKt.modifierMaterializerOf(endAlignedModifier)
        if (layoutComposer.applier !is Applier2<*>) ComposeStateFactory.invalidApplier()
        layoutComposer.startReusableNode()
        if (layoutComposer.inserting) layoutComposer.createNode(updateLambda) else layoutComposer.useNode()
        InitCallback.set(layoutComposer, endAlignedPolicy, measurePolicySetter)
        InitCallback.set(layoutComposer, endRowScope, localsSetter)
        if (layoutComposer.inserting || layoutComposer.rememberedValue() != endCompositeHash) {
            NodeSteps.applyCompositeKeyHash(
                endCompositeHash,
                layoutComposer,
                endCompositeHash,
                compositeSetter
            )
        }
        // Here the materializer is invoked directly and content group 2058660585 is opened by
        // hand. The endReplaceableGroup right after SettingRow closes it.
        endRowMeasure.invoke(ContentLambda(layoutComposer), layoutComposer, 0)
        layoutComposer.startReplaceableGroup(2058660585)
        // SettingRow gets an ActivityNavigationAction over activity and, as its content,
        // SettingRowLambda variant 0. That variant draws the str_manage text tinted with iconColor
        // inside a RowScope.
        ComposeStateFactory.SettingRow(ActivityNavigationAction(6, activity), CoroutineUtils.composableLambda(
            layoutComposer,
            -693634124,
            SettingRowLambda(iconColor, 0)
        ), layoutComposer)
        layoutComposer.endReplaceableGroup()
        // Ends the third row's node. The calls below close the remaining row and column groups, so
        // every start above needs a matching end here.
        layoutComposer.endNode()
        NodeSteps.endGroups(layoutComposer, false, false, false, true)
        layoutComposer.endReplaceableGroup()
        layoutComposer.endReplaceableGroup()
    }
}
