/*
 * Renders one of three Compose layouts chosen by variant: a text wrapper styled from the current
 * typography, a card with a title header, a not-installed message and Cancel and Install actions,
 * and a list of alarm, permission-status and setup rows. The class is itself a Function2 over a
 * Composer and changed flags, so invoke routes into render, which dispatches on variant. Each
 * branch casts firstArg and secondArg to the types it needs. For every container it opens groups,
 * creates or reuses a layout node, pushes the measure policy, composition locals and key hash,
 * emits the children, and closes the groups in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.permission.ui

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.ColumnScope as Insets
import app.offer.ui.ActivityNavigationAction
import app.permission.ui.centerVerticalAlign as VerticalAlignElement
import buttons.AppButton
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import app.ui.node.Placeholder
import content.ComposableContent
import app.ui2.CaloryTextStyles
import app.http.method.StringFormatter
import graphics.RectShapes
import helpers.ComposeResources
import label.LabelText
import lambdas.ButtonContents
import lambdas.TintedContent
import app.ui.layout.Arrangements as Arrangement2
import app.ui.layout.BoxKt2
import app.ui.layout.ColumnKt2 as ColumnLayout
import layout.InnerPadding
import app.ui.layout.RowKt2
import outline.ComposeOutlines
import app.ui.filter.ColorFilterFactory as ColorFilters
import res.ClickCallbacks
import app.ui.res.ColorResources
import runtime.NodeApplier
import runtime.SlotValues
import androidx.compose.runtime.SkippableUpdater as UpdateScope
import shape.DpCornerSize
import androidx.compose.foundation.shape.RoundedCornerShape as RoundedShape
import shape.Shapes
import text.TypefaceText
import textunit.TextUnits
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import app.calory.util.CaloryUtils
import widgets.Composables2

/**
 * The meaning of firstArg and secondArg depends on variant, and they are only cast when the
 * matching branch runs. An instance built with the wrong pair of types is accepted here and fails
 * with ClassCastException on its first render. backgroundColor serves as the fill in variant 0, as
 * the header fill, Cancel text color and button color in variant 1, and as the icon tint in the
 * other variants.
 */
class PermissionCellContent(
    val variant: Int,
    val backgroundColor: Long,
    val firstArg: Any,
    val secondArg: Any
) : Function2<Composer2, Int, Unit> {

    /**
     * Dispatches only on the exact values 0 and 1. Any other value, such as 2 or -1, falls through
     * to renderHealthAppInfo.
     */
    fun render(composer: Composer2, changed: Int) {
        when (variant) {
            0 -> renderHealthConnectContent(composer, changed)
            1 -> renderHealthConnectMainContent(composer, changed)
            else -> renderHealthAppInfo(composer, changed)
        }
    }

    /**
     * Delegating here lets an instance be passed wherever a composable Function2<Composer, Int,
     * Unit> is expected.
     */
    override fun invoke(composer: Composer2, changed: Int) {
        render(composer, changed)
    }

    /**
     * Skips when allowed. Otherwise it hands the fill color, the theme text style and a keyed
     * composable lambda built from the two arguments to u_2.g.
     */
    private fun renderHealthConnectContent(composer: Composer2, changed: Int) {
        // Only the low two bits of changed are tested. For example, changed = 2 gives 2 and 3 =
        // 0b10, so the group is skipped if the composer is skipping. changed = 3 gives 3, so it
        // renders.
        if ((changed and 0b11) == 0b10 && (composer as ComposerImpl2).isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // consume reads the typography composition local from the composer, so this must run
        // during composition. The style of the resulting TypeScale becomes the text style passed
        // below.
        val messageText =
            ((composer as ComposerImpl2).consume(TypographyLocals.localTypography) as TypeScale).style

        // firstArg is cast to Insets and secondArg to ComposableContent while ContentLambda is
        // built here. A variant-0 instance with other argument types therefore fails at this
        // point.
        com.google.crypto.tink.internal.u_2.g(
            backgroundColor,
            messageText,
            Placeholder.composableLambda(
                composer,
                1327513942,
                ContentLambda(1, firstArg as Insets, secondArg as ComposableContent)
            ),
            composer,
            384
        )
    }

    /**
     * Builds an outer column holding two children. The first is a header box with the title. The
     * second is a body column with the subtitle and an end-arranged row of Cancel text and an
     * Install button. The two callbacks are remembered so that recomposition with the same lambdas
     * reuses them.
     */
    private fun renderHealthConnectMainContent(composer: Composer2, changed: Int) {
        // The mask 0b1011 also tests bit 3. For example, changed = 0b1010 masks to 0b1010, which
        // is not 0b10, so it renders. changed = 0b0010 masks to 0b10 and skips when the composer
        // is skipping.
        if ((changed and 0b1011) == 0b10 && (composer as ComposerImpl2).isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val modifierCompanion = Modifier
        val accentColor = backgroundColor
        // Both casts require variant 1 to be built with two Function0 values. Otherwise they throw
        // before any group is opened.
        val onCancelClick = firstArg as Function0<*>
        val onInstallClick = secondArg as Function0<*>
        val impl = composer as ComposerImpl2

        // Outer column
        impl.startReplaceableGroup(-483455358)
        val topArrangement = Arrangement2.top
        // The outer column stacks its children from the top, aligned to the start.
        val columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, Alignment2.start, impl)
        impl.startReplaceableGroup(-1323940314)
        // The compound key hash and the composition locals are captured before the node is
        // started, then written into the node at the update steps below.
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap()
        val nodeFactory = ComposeUiNode.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.g(modifierCompanion)
        // The check runs once here and its result is reused for the header, body and actions
        // nodes, because all of them share this composer's applier. If the check fails, it is
        // reported before any node is created.
        val validApplier = impl.applier is NodeApplier
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        // A new node is created only while inserting. On recomposition the existing node is
        // reused, so its state carries over.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // The measure policy and the locals are pushed into the current node through
        // ComposeResources.update after the node is started and before its children are emitted.
        ComposeResources.update(impl, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeResources.update(impl, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on first insertion, or when the value read by rememberedValue
        // differs from the current hash. Otherwise the write is skipped.
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            ComposeOutlines.applyCompositeKeyHash(columnHash, impl, columnHash, setCompositeKeyHash)
        }
        // The children emitted from here on belong to this column until its matching endGroups
        // call at the end of the method.
        ComposeOutlines.materializeAndStartGroup(impl, columnContent, impl, 0, 2058660585)

        // Header box with the title, rounded on the top corners only
        val fullWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        // cornerRadius also serves as the header and body padding, the spacer size, the Cancel
        // clip and padding, and the Install shape. Changing it shifts all of that spacing as well
        // as the corners.
        val cornerRadius = 10f
        // flatCorner, which is zero, also supplies all four sides of the Install button's inner
        // padding.
        val flatCorner = 0f
        val headerModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.a_2.e(
                fullWidth,
                accentColor,
                RoundedShape(
                    DpCornerSize(cornerRadius),
                    DpCornerSize(cornerRadius),
                    DpCornerSize(flatCorner),
                    DpCornerSize(flatCorner)
                )
            ),
            cornerRadius
        )
        impl.startReplaceableGroup(733328855)
        // The header box places its content at the top start.
        val headerPolicy = BoxKt2.boxMeasurePolicy(Alignment2.topStart, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val headerHash = impl.compoundKeyHash
        val headerLocals = impl.currentCompositionLocalMap()
        val headerContent = androidx.compose.ui.layout.a_2.g(headerModifier)
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeResources.update(impl, headerPolicy, setMeasurePolicy)
        ComposeResources.update(impl, headerLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != headerHash) {
            ComposeOutlines.applyCompositeKeyHash(headerHash, impl, headerHash, setCompositeKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(impl, headerContent, impl, 0, 2058660585)
        // Title
        val title = ComposeResources.stringResource(R.string.health_connect_menuName, impl)
        // The title is white at 18 sp on the accentColor fill.
        val titleSize = TextUnits.sp(18)
        val titleColor = ColorResources.colorResource(R.color.white, impl)
        TextComposable.text(
            title, modifierCompanion, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, impl, 3120, 0, 131056
        )
        // Balances the header box's opening calls, so the body column that follows becomes the
        // outer column's second child rather than the header's.
        ComposeOutlines.endGroups(impl, false, true, false, false)

        // Body column
        val bodyModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, cornerRadius, cornerRadius)
        impl.startReplaceableGroup(-483455358)
        val bodyPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, Alignment2.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val bodyHash = impl.compoundKeyHash
        val bodyLocals = impl.currentCompositionLocalMap()
        val bodyContent = androidx.compose.ui.layout.a_2.g(bodyModifier)
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeResources.update(impl, bodyPolicy, setMeasurePolicy)
        ComposeResources.update(impl, bodyLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != bodyHash) {
            ComposeOutlines.applyCompositeKeyHash(bodyHash, impl, bodyHash, setCompositeKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(impl, bodyContent, impl, 0, 2058660585)
        // Subtitle
        TextComposable.text(
            ComposeResources.stringResource(R.string.str_app_not_installed, impl), null,
            ColorResources.colorResource(R.color.color_gray, impl), TextUnits.sp(16), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058
        )
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.d_2.d(modifierCompanion, cornerRadius), impl
        )

        // Actions row: Cancel and Install
        val actionsModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 0.0f, 5f, 1
        )
        // With the end arrangement, the Cancel text and the Install button are grouped toward the
        // row's end.
        val endArrangement = Arrangement2.end
        impl.startReplaceableGroup(693286680)
        val actionsPolicy = RowKt2.rowMeasurePolicy(endArrangement, Alignment2.top, impl)
        impl.startReplaceableGroup(-1323940314)
        val actionsHash = impl.compoundKeyHash
        val actionsLocals = impl.currentCompositionLocalMap()
        val actionsContent = androidx.compose.ui.layout.a_2.g(actionsModifier)
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeResources.update(impl, actionsPolicy, setMeasurePolicy)
        ComposeResources.update(impl, actionsLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != actionsHash) {
            ComposeOutlines.applyCompositeKeyHash(actionsHash, impl, actionsHash, setCompositeKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(impl, actionsContent, impl, 0, 2058660585)
        val cancelClip = androidx.compose.ui.draw.a_2.b(modifierCompanion, Shapes.rounded(cornerRadius))
        // The callback is remembered inside its own replaceable group, so the slot read by
        // rememberedValue belongs to Cancel alone.
        impl.startReplaceableGroup(1353715943)
        val cancelChanged = impl.changed(onCancelClick)
        val rememberedCancel = impl.rememberedValue()
        val empty = SlotValues.empty
        // On first composition the slot holds SlotValues.empty, so a callback is built from
        // onCancelClick. On a later pass with an equal onCancelClick, changed is false and the
        // stored value is reused. A different lambda rebuilds the callback.
        val cancelCallback = (if (cancelChanged || rememberedCancel === empty) {
            ClickCallbacks.remember(onCancelClick, 10, impl)
        } else {
            rememberedCancel
        }) as Function0<*>
        impl.endReplaceableGroup()
        // Cancel is a clickable clipped text rather than a button. It is drawn in accentColor at
        // 15 sp.
        val cancelModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.a_2.j(cancelClip, cancelCallback), cornerRadius, 0.0f, 2
        )
        TextComposable.text(
            ComposeResources.stringResource(R.string.str_cancel, impl), cancelModifier, accentColor,
            TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131056
        )
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.d_2.k(modifierCompanion, 2f), impl
        )
        // The Install button gets a size value of 35f through d_2.d, its colors from accentColor,
        // and zero inner padding.
        val installModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 35f)
        val installShape = Shapes.rounded(cornerRadius)
        val installColors = ButtonColorDefaults.colors(accentColor, impl)
        val installPadding = InnerPadding(flatCorner, flatCorner, flatCorner, flatCorner)
        impl.startReplaceableGroup(1353716452)
        val installChanged = impl.changed(onInstallClick)
        val rememberedInstall = impl.rememberedValue()
        // Same remember rule as Cancel, but in a separate group with its own key, so the two
        // callbacks never share a slot.
        val installCallback = (if (installChanged || rememberedInstall === empty) {
            ClickCallbacks.remember(onInstallClick, 11, impl)
        } else {
            rememberedInstall
        }) as Function0<*>
        impl.endReplaceableGroup()
        // The button's content is the shared ButtonContents.content lambda.
        AppButton.button(
            installCallback, installModifier, false, installShape, installColors, null, null, installPadding, null,
            ButtonContents.content, impl, 817889328, 356
        )
        // The three calls close, in order, the actions row, the body column and the outer column.
        // Each container added above needs one more of these calls in matching order.
        ComposeOutlines.endGroups(impl, false, true, false, false)
        ComposeOutlines.endGroups(impl, false, true, false, false)
        ComposeOutlines.endGroups(impl, false, true, false, false)
    }

    /**
     * Builds a column of three cell-colored rows separated by dividers. The first row has an alarm
     * icon and its title, the second shows whether the activity reports the permission as granted,
     * and the third is a clickable setup row.
     */
    private fun renderHealthAppInfo(composer: Composer2, changed: Int) {
        // Same masked skip test as the main content branch. For example, changed = 0b0010 skips
        // when the composer is skipping.
        if ((changed and 0b1011) == 0b10 && (composer as ComposerImpl2).isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val modifierCompanion = Modifier
        // edgePadding is used both for the outer column's modifier and for the setup row's
        // padding.
        val edgePadding = 4f
        val columnModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, edgePadding, 1)
        // This branch requires firstArg to be a CaloryApplication and secondArg to be a
        // BaseActivity.
        val application = firstArg as CaloryApplication
        val activity = secondArg as BaseActivity
        val impl = composer as ComposerImpl2

        // Outer column
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement2.top, Alignment2.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap()
        val nodeFactory = ComposeUiNode.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.g(columnModifier)
        // Computed once here and reused for the checks of the alarm, status and setup rows.
        val validApplier = impl.applier is NodeApplier
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeResources.update(impl, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeResources.update(impl, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            ComposeOutlines.applyCompositeKeyHash(columnHash, impl, columnHash, setCompositeKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(impl, columnContent, impl, 0, 2058660585)

        // Alarm row: icon and title
        val cellColor = ColorResources.colorResource(R.color.cell_background_color, impl)
        val rectangle = RectShapes.rectangle
        val alarmBackground = androidx.compose.foundation.a_2.e(modifierCompanion, cellColor, rectangle)
        // rowHeight, at 40f, sets each row's height. rowPadding, at 12f, pads the alarm and status
        // rows, while the setup row uses edgePadding instead.
        val rowHeight = 40f
        val alarmSize = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.d_2.d(alarmBackground, rowHeight), 1.0f
        )
        val rowPadding = 12f
        val alarmRowModifier = androidx.compose.foundation.layout.a_2.q(alarmSize, rowPadding, 0.0f, 2)
        impl.startReplaceableGroup(693286680)
        val startArrangement = Arrangement2.start
        val alarmRowPolicy = RowKt2.rowMeasurePolicy(startArrangement, Alignment2.top, impl)
        impl.startReplaceableGroup(-1323940314)
        val alarmHash = impl.compoundKeyHash
        val alarmLocals = impl.currentCompositionLocalMap()
        val alarmContent = androidx.compose.ui.layout.a_2.g(alarmRowModifier)
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeResources.update(impl, alarmRowPolicy, setMeasurePolicy)
        ComposeResources.update(impl, alarmLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != alarmHash) {
            ComposeOutlines.applyCompositeKeyHash(alarmHash, impl, alarmHash, setCompositeKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(impl, alarmContent, impl, 0, 2058660585)
        // The icon receives a size of 16f through d_2.h.
        val iconModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 16f)
        val alarmIcon = Placeholder.painterResource(R.drawable.alarm_clock, impl)
        val iconColor = backgroundColor
        // The alarm icon is tinted with backgroundColor through ColorFilters.tint.
        androidx.compose.foundation.a_2.c(
            alarmIcon, "", iconModifier, null, null, 0.0f, ColorFilters.tint(5, iconColor), impl, 440, 56
        )
        Placeholder.horizontalSpace(8, impl, 6)
        // The alarm title's typeface comes from the application through CaloryUtils.typeface.
        TypefaceText.show(
            ComposeResources.stringResource(R.string.str_alarm, impl), null, 16,
            ColorResources.colorResource(R.color.color_black, impl), 0, 0, CaloryUtils.typeface(application), impl,
            2097536, 50
        )
        ComposeOutlines.endGroups(impl, false, true, false, false)
        // A divider is placed between the alarm row and the status row.
        Placeholder.divider(0.0f, 0, 7, 0L, impl, null)

        // Status row: granted or denied
        val statusRowModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.a_2.e(
                        modifierCompanion,
                        ColorResources.colorResource(R.color.cell_background_color, impl),
                        rectangle
                    ),
                    rowHeight
                ),
                rowPadding, 0.0f, 2
            ),
            1.0f
        )
        impl.startReplaceableGroup(693286680)
        // The status and setup rows center their children vertically. The alarm row aligns to the
        // top.
        val centerVertically = Alignment2.centerVertically
        val statusRowPolicy = RowKt2.rowMeasurePolicy(startArrangement, centerVertically, impl)
        impl.startReplaceableGroup(-1323940314)
        val statusHash = impl.compoundKeyHash
        val statusLocals = impl.currentCompositionLocalMap()
        val statusContent = androidx.compose.ui.layout.a_2.g(statusRowModifier)
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeResources.update(impl, statusRowPolicy, setMeasurePolicy)
        ComposeResources.update(impl, statusLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != statusHash) {
            ComposeOutlines.applyCompositeKeyHash(statusHash, impl, statusHash, setCompositeKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(impl, statusContent, impl, 0, 2058660585)
        val statusWeight = CaloryTextStyles.weight
        val labelSize = TextUnits.sp(14)
        val labelColor = ColorResources.colorResource(R.color.dark_grey_text, impl)
        // Both labels use VerticalAlignElement, the same weight and dark grey at 14 sp, so the
        // prefix and the value line up.
        LabelText.label(
            "Status: ", VerticalAlignElement(), labelColor, labelSize, null, statusWeight, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, impl, 199686, 0, 131024
        )
        val statusGroupKey: Int
        val statusTextId: Int
        // The permission state is read on every composition. Each outcome pairs its own group key
        // with its string, so a flip between granted and denied does not reuse the other branch's
        // group.
        if (activity.isPermissionGranted()) {
            statusGroupKey = -253316072
            statusTextId = R.string.str_granted
        } else {
            statusGroupKey = -253316030
            statusTextId = R.string.stg_denied
        }
        // The chosen key and string id are handed to StringFormatter.stringInGroup, which returns
        // the status text.
        val status = StringFormatter.stringInGroup(impl, statusGroupKey, statusTextId, impl, false)
        val statusSize = TextUnits.sp(14)
        val statusColor = ColorResources.colorResource(R.color.dark_grey_text, impl)
        LabelText.label(
            status, VerticalAlignElement(), statusColor, statusSize, null, statusWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, impl, 199680, 0, 131024
        )
        ComposeOutlines.endGroups(impl, false, true, false, false)
        // A second divider separates the status row from the setup row.
        Placeholder.divider(0.0f, 0, 7, 0L, impl, null)

        // Setup row opening the activity's action
        val setupRowModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.a_2.e(
                        modifierCompanion,
                        ColorResources.colorResource(R.color.cell_background_color, impl),
                        rectangle
                    ),
                    rowHeight
                ),
                1.0f
            ),
            edgePadding, 0.0f, 2
        )
        // The setup row is filled, sized to rowHeight and full width, then padded with
        // edgePadding.
        impl.startReplaceableGroup(693286680)
        val setupRowPolicy = RowKt2.rowMeasurePolicy(startArrangement, centerVertically, impl)
        impl.startReplaceableGroup(-1323940314)
        val setupHash = impl.compoundKeyHash
        val setupLocals = impl.currentCompositionLocalMap()
        val setupContent = androidx.compose.ui.layout.a_2.g(setupRowModifier)
        if (!validApplier) {
            Composables2.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeResources.update(impl, setupRowPolicy, setMeasurePolicy)
        ComposeResources.update(impl, setupLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != setupHash) {
            ComposeOutlines.applyCompositeKeyHash(setupHash, impl, setupHash, setCompositeKeyHash)
        }
        // Unlike the other containers, the setup row invokes its content directly with an
        // UpdateScope over impl and then opens its inner group by hand. Its closing is therefore
        // written out below.
        setupContent.invoke(UpdateScope(impl), impl, 0)
        impl.startReplaceableGroup(2058660585)
        // The row's click behavior comes from an ActivityNavigationAction built for the activity.
        // Its content is a keyed lambda tinted with backgroundColor.
        Composables2.clickableContent(
            ActivityNavigationAction(7, activity),
            Placeholder.composableLambda(impl, 906847887, TintedContent(iconColor, 1)),
            impl
        )
        // Together, these end calls must balance the setup row's and the outer column's start
        // calls. Adding or removing a start call above requires a matching end here.
        impl.endReplaceableGroup()
        impl.endNode()
        ComposeOutlines.endGroups(impl, false, false, false, true)
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
    }
}
