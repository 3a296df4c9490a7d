/*
 * Builds the weight goal screen by calling the Composer directly to create and update seven nested
 * layout nodes. The outer column holds a header row, the title and a weight column. The header row
 * holds the close text and an actions row, which holds the all-logs text and a round add button.
 * The weight column holds the current-weight row and the goal-progress row. Every node is opened
 * with the same sequence of group starts, node creation or reuse and setters, and is closed with
 * the matching ends in reverse. The three click callbacks are wrapped in remembered lambdas, and
 * the texts come from summary and app.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.weight.ProgressViewModel
import app.model.weight.WeightInfoDataModel
import app.ui.common.LayoutSpacers
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Weight goal content: a header with close, all-logs and add actions, the title,
 * the current weight and the remaining progress towards the goal.
 */
internal class GoalScreenContent(
    private val app: CaloryApplication,
    private val label: String,
    private val onCloseClick: () -> Unit,
    private val textColor: Color,
    private val onLogsClick: () -> Unit,
    private val onAddClick: () -> Unit,
    private val summary: WeightInfoDataModel,
    private val formatter: ProgressViewModel,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Masking changed with 0xb keeps bits 0, 1 and 3, and the call skips only when the result
        // is 2 while composer.skipping is true. For example, changed = 2 or 6 skips (6 and 0xb =
        // 2), while 3 (bit 0 set), 10 or 0 always recomposes. On a skip, skipToGroupEnd keeps the
        // previous output, and none of the groups below are opened.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // 16dp pads the left, right and top of the outer column, and 10dp pads the bottom.
        val outerPadding = 16.dp
        val contentModifier = Modifier.fillMaxWidth(1f)
            .padding(horizontal = outerPadding)
            .padding(top = outerPadding, bottom = 10.dp)
        val label = label
        val textColor = textColor

        // Outer column
        composer.startReplaceableGroup(-483455358)
        val outerColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        // Every layout node follows this pattern. First come keyed replaceable groups and
        // startReusableNode. Then createNode runs on the first insert, or useNode takes the
        // existing node on recomposition. The measure policy and composition locals are set
        // through Updater. The compound key hash is stored and applied only on insert or when it
        // differs from the remembered one. The same keys must recur in the same order so the slot
        // table lines up between compositions.
        composer.startReplaceableGroup(-1323940314)
        val outerColumnHash = composer.compoundKeyHash
        val outerColumnLocals = composer.currentCompositionLocalMap
        // nodeFactory, hasApplier and the three setters are obtained once and reused for all seven
        // nodes.
        val nodeFactory = ComposeUiNode.Constructor
        val outerColumnContent = materializerOf(contentModifier)
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(outerColumnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerColumnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != outerColumnHash) {
            composer.updateRememberedValue(outerColumnHash)
            composer.apply(outerColumnHash, setKeyHash)
        }
        // The modifier is materialized only after the node exists and its setters have run; this
        // is where contentModifier's width and padding reach the outer column.
        outerColumnContent(SkippableUpdater(composer), composer, 0)
        // This content group is the first of four closed at the end of invoke, in the order
        // endReplaceableGroup, endNode, endReplaceableGroup, endReplaceableGroup, and every child
        // node is composed inside it.
        composer.startReplaceableGroup(2058660585)

        // Header row
        val headerModifier = Modifier.fillMaxWidth(1f)
        composer.startReplaceableGroup(693286680)
        // SpaceBetween pushes the close text to the row's start and the actions row to its end,
        // since these are its only two children.
        val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerContent = materializerOf(headerModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            composer.updateRememberedValue(headerHash)
            composer.apply(headerHash, setKeyHash)
        }
        headerContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        val buttonPadding = 5.dp
        // The clip comes before clickable, so the click indication is clipped to the rounded
        // shape. The padding after clickable lies inside the touch area. buttonPadding serves as
        // both the corner radius and the vertical padding.
        val closeClipModifier = androidx.compose.foundation.layout.d_2.o(Modifier).clip(RoundedCornerShape(buttonPadding))
        // The wrapper lambda is cached in this group's slot. A new one is built and stored only
        // when composer.changed reports a different onCloseClick or nothing is stored yet
        // (Composer.Empty). Otherwise the stored instance is reused, so clickable receives the
        // same lambda across recompositions.
        composer.startReplaceableGroup(1051064717)
        val onCloseClick = onCloseClick
        val closeChanged = composer.changed(onCloseClick)
        val closeRemembered = composer.rememberedValue()
        val closeClick = if (closeChanged || closeRemembered === Composer.Empty) {
            val click: () -> Unit = { onCloseClick() }
            composer.updateRememberedValue(click)
            click
        } else {
            closeRemembered as () -> Unit
        }
        composer.endReplaceableGroup()
        val closeModifier = closeClipModifier.clickable(onClick = closeClick).padding(vertical = buttonPadding)
        val labelText = stringResource(R.string.str_close, composer)
        CaloryTextStyles.CaloryText(labelText, closeModifier, LayoutSpacers.scaledSize(18, app), textColor, 0, 0, CaloryUtils.getMediumFont(app), composer, 2097152, 48)

        // Actions row
        val actionsModifier = androidx.compose.foundation.layout.d_2.o(Modifier)
        composer.startReplaceableGroup(693286680)
        // End arrangement keeps the logs text and the add button together at the row's end.
        val actionsPolicy = rowMeasurePolicy(Arrangement.End, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val actionsHash = composer.compoundKeyHash
        val actionsLocals = composer.currentCompositionLocalMap
        val actionsContent = materializerOf(actionsModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != actionsHash) {
            composer.updateRememberedValue(actionsHash)
            composer.apply(actionsHash, setKeyHash)
        }
        actionsContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        val logsClipModifier = androidx.compose.foundation.layout.d_2.o(Modifier).clip(RoundedCornerShape(buttonPadding))
        // The logs callback uses the same caching as the close click, under its own group key, so
        // the two caches never read each other's slot.
        composer.startReplaceableGroup(-1510608282)
        val onLogsClick = onLogsClick
        val logsChanged = composer.changed(onLogsClick)
        val logsRemembered = composer.rememberedValue()
        val logsClick = if (logsChanged || logsRemembered === Composer.Empty) {
            val click: () -> Unit = { onLogsClick() }
            composer.updateRememberedValue(click)
            click
        } else {
            logsRemembered as () -> Unit
        }
        composer.endReplaceableGroup()
        val logsModifier = logsClipModifier.clickable(onClick = logsClick).padding(horizontal = 8.dp, vertical = buttonPadding)
        CaloryTextStyles.CaloryText(
            stringResource(R.string.str_all_logs, composer),
            logsModifier,
            LayoutSpacers.scaledSize(18, app),
            textColor,
            0,
            0,
            CaloryUtils.getMediumFont(app),
            composer,
            2097152,
            48,
        )

        // The circular clip is applied before clickable, so the add button's click indication is
        // round.
        val addClipModifier = androidx.compose.foundation.layout.d_2
            .h(Modifier, LayoutSpacers.scaledSize(35, app).toFloat())
            .clip(CircleShape)
        // The add callback is cached the same way, under a third distinct key.
        composer.startReplaceableGroup(-1510607650)
        val onAddClick = onAddClick
        val addChanged = composer.changed(onAddClick)
        val addRemembered = composer.rememberedValue()
        val addClick = if (addChanged || addRemembered === Composer.Empty) {
            val click: () -> Unit = { onAddClick() }
            composer.updateRememberedValue(click)
            click
        } else {
            addRemembered as () -> Unit
        }
        composer.endReplaceableGroup()
        val addModifier = addClipModifier.clickable(onClick = addClick)

        // Add button box
        composer.startReplaceableGroup(733328855)
        // Center alignment places the single child, the add icon, in the middle of the circular
        // box.
        val addPolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val addHash = composer.compoundKeyHash
        val addLocals = composer.currentCompositionLocalMap
        val addContent = materializerOf(addModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(addPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(addLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != addHash) {
            composer.updateRememberedValue(addHash)
            composer.apply(addHash, setKeyHash)
        }
        addContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // CaloryUtils looks the icon up by name and turns it into text, which is drawn at scaled
        // size 30 in textColor.
        CaloryTextStyles.CaloryIcon(
            CaloryUtils.iconText(CaloryUtils.iconByName("icons8-add")),
            LayoutSpacers.scaledSize(30, app),
            textColor,
            0,
            composer,
            3072,
            0,
        )
        // End of add button box
        composer.endReplaceableGroup()
        // Between the content group closed above and the two groups closed below, endNode ends the
        // node from startReusableNode; dropping or reordering any of these ends leaves the groups
        // unbalanced. This block closes the add box, and the next two blocks close the actions row
        // and then the header row.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // End of actions row
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // End of header row
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Back in the outer column, the code places a spacer, then the label as a bold black title
        // at scaled size 30, another spacer, and then the weight column.
        LayoutSpacers.VerticalSpace(10, composer, 6)
        CaloryTextStyles.CaloryText(
            label,
            androidx.compose.foundation.layout.d_2.o(Modifier),
            LayoutSpacers.scaledSize(30, app),
            colorResource(R.color.color_black, composer),
            0,
            0,
            CaloryUtils.getBoldTypeface(app),
            composer,
            2097200,
            48,
        )
        LayoutSpacers.VerticalSpace(20, composer, 6)

        // Weight column
        val weightColumnModifier = Modifier.fillMaxWidth(1f)
        composer.startReplaceableGroup(-483455358)
        // The weight column stacks the current-weight row, a scaled spacer of 5 and the
        // goal-progress row.
        val weightColumnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val weightColumnHash = composer.compoundKeyHash
        val weightColumnLocals = composer.currentCompositionLocalMap
        val weightColumnContent = materializerOf(weightColumnModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(weightColumnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(weightColumnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != weightColumnHash) {
            composer.updateRememberedValue(weightColumnHash)
            composer.apply(weightColumnHash, setKeyHash)
        }
        weightColumnContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Current weight row
        val currentRowModifier = Modifier.fillMaxWidth(1f)
        composer.startReplaceableGroup(693286680)
        val currentRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val currentRowHash = composer.compoundKeyHash
        val currentRowLocals = composer.currentCompositionLocalMap
        val currentRowContent = materializerOf(currentRowModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(currentRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(currentRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != currentRowHash) {
            composer.updateRememberedValue(currentRowHash)
            composer.apply(currentRowHash, setKeyHash)
        }
        currentRowContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        CaloryTextStyles.CaloryText(stringResource(R.string.str_your_current_weight_is, composer), null, LayoutSpacers.scaledSize(18, app), colorResource(R.color.color_black, composer), 0, 0, CaloryUtils.getRegularFont(app), composer, 2097152, 50)
        LayoutSpacers.HorizontalSpace(LayoutSpacers.scaledSize(2, app), composer, 0)
        // weightUnit is read once and used by both the current-weight text and the
        // remaining-weight text.
        val weightUnit = summary.weightUnit
        // If formatWeight returns "72.5" and weightUnit is "kg", this bold text reads "72.5 kg.".
        // It follows the regular-font label and a horizontal spacer of scaled size 2.
        CaloryTextStyles.CaloryText(
            AppStore.formatWeight(summary.currentWeight, app, false) + " " + weightUnit + ".",
            null,
            LayoutSpacers.scaledSize(18, app),
            colorResource(R.color.color_black, composer),
            0,
            0,
            CaloryUtils.getBoldTypeface(app),
            composer,
            2097152,
            50,
        )
        // End of current weight row
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        LayoutSpacers.VerticalSpace(LayoutSpacers.scaledSize(5, app), composer, 0)

        // Goal progress row
        val progressRowModifier = Modifier.fillMaxWidth(1f)
        composer.startReplaceableGroup(693286680)
        val progressRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val progressRowHash = composer.compoundKeyHash
        val progressRowLocals = composer.currentCompositionLocalMap
        val progressRowContent = materializerOf(progressRowModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(progressRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(progressRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != progressRowHash) {
            composer.updateRememberedValue(progressRowHash)
            composer.apply(progressRowHash, setKeyHash)
        }
        progressRowContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // remainingWeight is read into a local so the null check smart-casts it for formatWeight,
        // and null selects the congratulation text instead.
        val remainingWeight = summary.remainingWeight
        if (remainingWeight != null) {
            // Each branch has its own group key, so switching between branches replaces the row's
            // contents instead of matching one branch's slots against the other's.
            composer.startReplaceableGroup(-1510604899)
            // isToGain chooses between the gain and lose words. For example, with isToGain false,
            // a remaining weight formatted as "3" and unit "kg", the text is the lose string
            // followed by " 3 kg", then a spacer of 1 and the more-to-achieve text.
            val resourceString = if (summary.isToGain) {
                CaloryUtils.getResourceString(R.string.str_gain)
            } else {
                CaloryUtils.getResourceString(R.string.str_lose)
            }
            CaloryTextStyles.CaloryText(
                resourceString + " " + AppStore.formatWeight(remainingWeight, app, false) + " " + weightUnit,
                null,
                LayoutSpacers.scaledSize(18, app),
                colorResource(R.color.color_black, composer),
                0,
                0,
                CaloryUtils.getBoldTypeface(app),
                composer,
                2097152,
                50,
            )
            LayoutSpacers.HorizontalSpace(1, composer, 6)
            CaloryTextStyles.CaloryText(stringResource(R.string.str_more_to_achieve_your_goal, composer), null, LayoutSpacers.scaledSize(18, app), colorResource(R.color.color_black, composer), 0, 0, CaloryUtils.getRegularFont(app), composer, 2097152, 50)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1510603635)
            CaloryTextStyles.CaloryText(stringResource(R.string.str_congrats_you_achieved_your_goal, composer), null, LayoutSpacers.scaledSize(18, app), colorResource(R.color.color_black, composer), 0, 0, CaloryUtils.getRegularFont(app), composer, 2097152, 50)
            composer.endReplaceableGroup()
        }
        // End of goal progress row
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // End of weight column
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // End of outer column
        composer.endReplaceableGroup()
        // Closing the outer column returns the composer to the group depth invoke started at,
        // which the early skip at the top relies on.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
