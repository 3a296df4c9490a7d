/*
 * Builds the history panel by emitting Compose UI nodes by hand through the Composer, with the
 * file-level suppressions and opt-ins letting it call Compose's internal node APIs. The panel is a
 * column holding a row (close label on one side, round add button on the other), a title, a box
 * with the history list and a footer. Each node follows one sequence: open groups, get a measure
 * policy, create or reuse the node, set its policy, locals and key hash, apply the modifier, then
 * open a content group. The matching end calls must come in exactly the reverse order. The view
 * model and state from the constructor flow into the click handlers, the list and the footer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)

package app.history

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.materializerOf as modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ao.HistoryList
import app.calory.util.CaloryUtils
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import g0.HistoryComposables
import app.ui.actions.ViewModelActions
import lambdas.ComposeLambdas as Spacers
import app.ui2.CommonViews
import app.background.HistoryListActions
import app.history.SaveAndNavigateAction as HistoryClickActions

/** Header + top action rows + body. */
class HistoryPanelContent(
    val application: CaloryApplication,
    val viewModel: HistoryViewModel,
    val textColor: Long,
    val state: t2.a_2,
    val onClose: () -> Unit,
    val activity: BaseActivity,
    val userId: Long
) : (Composer, Int) -> Unit {

    /**
     * Runs once per composition or recomposition of the panel; the constructor fields are the only
     * inputs, so the emitted tree depends on them and on what the view model exposes.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // When the changed flags report nothing new and the composer allows skipping, the whole
        // group is skipped and the earlier output is kept.
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // animateContentSize lets the column grow or shrink smoothly, for example when the
            // list box below changes height.
            val animatedModifier = modifier.fillMaxWidth(1.0f).animateContentSize()
            val padding = 16.dp
            // The horizontal padding is 16dp on both sides, the top is 16dp and the bottom is
            // 10dp.
            val columnModifier = animatedModifier.padding(horizontal = padding).padding(top = padding, bottom = 10.dp)
            val textColor = this.textColor
            val state = this.state
            val userId = this.userId

            // Column node holding the whole panel
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(columnModifier)
            // The applier check is done once and reused for all four nodes, since the composer's
            // applier does not change during this call; invalidApplier fails composition if the
            // check is false.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            // When inserting, a fresh node is built with the ComposeUiNode constructor. On
            // recomposition the existing node at this slot is reused instead.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one,
            // so an unchanged node gets no redundant update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setCompositeKeyHash)
            }
            // The column's modifier chain is materialized onto the node before its children are
            // emitted.
            columnContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Row with the close text and the add button
            val rowModifier = modifier.fillMaxWidth(1.0f)
            // SpaceBetween puts the close label at the start and the add button at the end, and
            // both are centred vertically.
            val verticalAlignment = Alignment.CenterVertically
            val horizontalArrangement = Arrangement.SpaceBetween
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = modifierMaterializerOf(rowModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setCompositeKeyHash)
            }
            rowContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val closeModifier = modifier.wrapContentSize()
            val cornerRadius = 5.dp
            val viewModel = this.viewModel
            // The clip comes before clickable so the touch ripple is confined to the 5dp rounded
            // corners. The padding comes after it, so the vertical padding is part of the touch
            // target. The click is handled by ViewModelActions, built with the view model, state
            // and onClose.
            val closeTextModifier = closeModifier
                .clip(RoundedCornerShape(cornerRadius))
                .clickable(onClick = ViewModelActions(viewModel, state, onClose, 7))
                .padding(vertical = cornerRadius)
            val closeText = stringResource(R.string.str_close, composer)
            val application = this.application
            // The close label uses the panel's textColor and the regular body font.
            CommonViews.text(closeText, closeTextModifier, 18, textColor, 0, 0, CaloryUtils.bodyFont(application), composer, 2097536, 48)

            // The 35dp button is clipped to a circle before clickable so its ripple stays round.
            // Its click goes to SaveAndNavigateAction, imported here as HistoryClickActions, which
            // gets the activity.
            val addModifier = modifier
                .size(35.dp)
                .clip(CircleShape)
                .clickable(onClick = HistoryClickActions(viewModel, state, activity, 0))
            val boxAlignment = Alignment.Center
            composer.startReplaceableGroup(733328855)
            // The centre alignment is shared with the list box below, and min constraints are not
            // propagated to children.
            val addBoxPolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val addBoxKeyHash = composer.compoundKeyHash
            val addBoxLocals = composer.currentCompositionLocalMap
            val addBoxContent = modifierMaterializerOf(addModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(addBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(addBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != addBoxKeyHash) {
                composer.updateRememberedValue(addBoxKeyHash)
                composer.apply(addBoxKeyHash, setCompositeKeyHash)
            }
            addBoxContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The add glyph is found by its icon code and turned into icon-font text, and drawn in
            // the same textColor as the close label.
            CommonViews.icon(CaloryUtils.getIcon(CaloryUtils.getIconCode("icons8-add")), 30, textColor, 0, composer, 3120, 0)
            // This closes the add box and then the row. For each one, the content group ends
            // first, then the node, then its two outer groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            Spacers.verticalSpace(10, composer, 6)
            val titleModifier = modifier.wrapContentSize()
            // The title takes its colour from R.color.color_black rather than textColor, and it
            // uses the bold header typeface.
            CommonViews.text(stringResource(R.string.str_history, composer), titleModifier, 30, colorResource(R.color.color_black, composer), 0, 0, CaloryUtils.headerFont(application), composer, 2097584, 48)
            Spacers.verticalSpace(15, composer, 6)

            // Box holding the history list
            val listModifier = modifier.fillMaxWidth(1.0f).wrapContentHeight()
            // The list box fills the width but wraps its height, so the column's height, and
            // therefore its size animation, follows the list's content.
            composer.startReplaceableGroup(733328855)
            val listBoxPolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val listBoxKeyHash = composer.compoundKeyHash
            val listBoxLocals = composer.currentCompositionLocalMap
            val listBoxContent = modifierMaterializerOf(listModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(listBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(listBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != listBoxKeyHash) {
                composer.updateRememberedValue(listBoxKeyHash)
                composer.apply(listBoxKeyHash, setCompositeKeyHash)
            }
            listBoxContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val items = viewModel.items
            // The tab key is the ordinal of the selected period. This relies on period.value being
            // a TimeRange, because the key extension casts it and would throw otherwise.
            HistoryList.show(viewModel.period.value.key, items, null, 0.0f, HistoryListActions(17, viewModel, state), userId, textColor, composer, 64, 12)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            Spacers.verticalSpace(20, composer, 6)
            // The footer gets the same view model, colour, application and state as the rest of
            // the panel.
            HistoryComposables.historyFooter(viewModel, textColor, application, state, composer, 4616)
            // This closes the column's content group, its node and its two outer groups, which
            // ends the tree opened at the top of the else branch.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}

/** The period tabs' labels (Day, Week, Month, Year). */
private val HistoryViewModel.items: List<*> get() = periodLabels

/** A period's tab index. */
private val Any?.key: Int get() = (this as unnamed.TimeRange).ordinal

/**
 * Body text uses the regular font and headers use the bold typeface, both resolved from the
 * application.
 */
private fun CaloryUtils.Companion.bodyFont(application: CaloryApplication) = CaloryUtils.getRegularFont(application)
private fun CaloryUtils.Companion.headerFont(application: CaloryApplication) = CaloryUtils.getBoldTypeface(application)

/** An icon-font glyph from its code. */
private fun CaloryUtils.Companion.getIcon(code: String) = CaloryUtils.iconText(code)
