/*
 * A three-argument composable content object that builds one of two fasting layouts into the
 * Composer it is handed, chosen by variant. invoke casts the scope, composer and flags, then sends
 * variants 0 and 1 to renderSettingBox (a column with the timer status and the fasting action) and
 * every other variant to renderRowWithHeight (a label beside tappable date and hour chips). Both
 * methods read the same captured application, timestamp, viewModel and activity and pass them to
 * the CoroutineUtils, HapticActionLambda and AnimatedTextContent calls. Each node is emitted in
 * the same order: replace groups, applier check, startNode, create or reuse, measure policy and
 * hash setters, emitNode, children, then NodeGroups.endNode. Every startNode in a method is
 * matched by one endNode in that same method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.RowScope as RowScope2
import app.billing.AnalyticsTracker
import app.background.task.ReminderState
import app.calory.util.CaloryUtils
import app.draw.HapticActionLambda
import androidx.compose.runtime.Applier as Applier2
import app.food.ui.AnimatedTextContent
import functions.ComposableContent
import app.tasks.ComposeNodeFactories
import j0.ColorResources
import app.ui2.CaloryText as ComposeLambda
import app.ui.layout.Arrangements as Arrangement2
import app.ui.layout.BoxLayout
import androidx.compose.foundation.layout.BoxScope as BoxScope2
import app.ui.layout.ColumnKt2
import app.ui.layout.RowKt2
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import app.ui.node.NodeGroups
import app.init.InitCallback
import app.ui.shape.ShapeFactory
import app.ui.state.ComposeStateFactory
import app.ui.widgets.CoroutineUtils
import fasting.FastingViewModel3
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * Arity 3 matches invoke's three parameters (scope, composer, flags). variant is fixed at
 * construction and decides both the layout and, in the row layout, which date and which action
 * codes are used.
 */
class FastingRowsLambda(
    val application: CaloryApplication,
    val timestamp: Long,
    val viewModel: FastingViewModel3,
    val activity: BaseActivity,
    val variant: Int
    ) : Lambda<Any?>(3), ComposableContent {
    /**
     * Emits one column node with the timer status as its first child and the fasting action after
     * it. Variant 0 always shows the action. For any other variant the action is shown directly
     * only while viewModel.isActive() is true; otherwise it is wrapped in a FastingActionContent
     * and handed to showContent. isActive is read on each composition, so the branch can switch
     * between recompositions.
     */
    fun renderSettingBox(s: BoxScope2, c: Composer2, i: Int) {
        val columnAlignment = Alignment2.columnAlignment
        val modifierCompanion = Modifier
        // Skips the whole body only when the flag bits under mask 0x51 equal exactly 0x10 and the
        // composer reports skipping. For example, i = 0x10 gives 0x10 and can skip, while i = 0x11
        // gives 0x11 and always renders. When it skips, nothing is emitted and the column keeps
        // its previous content.
        if ((i and 0x51) == 0x10 && (c as ComposerImpl2).skipping) {
            c.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.d_2
            .m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f))
        val application = application
        val timestamp = timestamp
        val viewModel = viewModel
        val activity = activity
        val composerImpl = c as ComposerImpl2
        // The replace groups and the node started below stay open until the closing
        // NodeGroups.endNode call. Every child emitted before that call lands inside this column.
        composerImpl.startReplaceGroup(-483455358)
        val measurePolicy = ColumnKt2.columnMeasurePolicy(Arrangement2.vertical, columnAlignment, composerImpl)
        composerImpl.startReplaceGroup(-1323940314)
        val compositeKeyHashCode = composerImpl.compoundKeyHash
        val currentCompositeKeyHash = composerImpl.compoundKeyHash
        val composeUiNode = ComposeNodeFactories.nodeConstructor
        val materializeModifier = androidx.compose.ui.layout.a_2.g(modifier)
        // This is a precondition for startNode: if the composer's applier is not an Applier2,
        // throwApplierNotFound is called and no node is started.
        if (composerImpl.applier !is Applier2<*>) ComposeStateFactory.throwApplierNotFound()
        composerImpl.startNode()
        // On first composition (inserting) a fresh node is built from nodeConstructor. On
        // recomposition the existing node is reused, so the setters below update it in place.
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        InitCallback.set(composerImpl, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
        InitCallback.set(composerImpl, currentCompositeKeyHash, ComposeNodeFactories.setCompositionLocalMap)
        val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
        // The key hash is written on insertion, or when the remembered value no longer equals
        // compoundKeyHash. A recomposition with an unchanged hash skips the write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHashCode) {
            NodeGroups.insertHash(compositeKeyHashCode, composerImpl, compositeKeyHashCode, setCompositeKeyHash)
        }
        NodeGroups.emitNode(composerImpl, materializeModifier, composerImpl, 0, 0x7aaa2069)
        // The timer status is emitted first, before the action branch, in both variants that reach
        // this method.
        CoroutineUtils.renderTimerStatus(application, timestamp, viewModel, activity, composerImpl, 4616)
        if (variant == 0) {
            CoroutineUtils.renderFastingAction(application, timestamp, viewModel, activity, composerImpl, 4616)
        } else if (viewModel.isActive()) {
            composerImpl.startReplaceGroup(6311251)
            CoroutineUtils.renderFastingAction(application, timestamp, viewModel, activity, composerImpl, 4616)
            composerImpl.endReplaceableGroup()
        } else {
            // the action row is shown through a separate content lambda while inactive
            composerImpl.startReplaceGroup(6311543)
            // The inactive-state content is remembered under key 1188256656, so the same
            // FastingActionContent instance is kept across recompositions. It is built with the
            // same viewModel, activity and application as the active path.
            ComposeStateFactory.showContent(
                false, null, 11, 11, null,
                CoroutineUtils.rememberLambda(composerImpl, 1188256656, FastingActionContent(viewModel, activity, application, 1)),
                composerImpl, 200070, 18
            )
            composerImpl.endReplaceableGroup()
        }
        // Closes the column node opened at the top of this method. It must remain the last call so
        // that both the timer status and the action end up inside the column.
        NodeGroups.endNode(composerImpl, false, true, false, false)
    }

    /**
     * Emits a label box, a spacer of 2 and a content box. The content box holds a row with two
     * tappable chips: the day of the chosen date, a spacer of 5, then its hours. Five nodes are
     * opened and five closed. The label box closes right after its text. The date chip and hour
     * chip each close after their animated text. The last two endNode calls close the row and then
     * the content box.
     */
    fun renderRowWithHeight(r: RowScope2, c: Composer2, i: Int) {
        val rowAlignment = Alignment2.rowAlignment
        val contentAlignment = Alignment2.contentAlignment
        val labelAlignment = Alignment2.labelAlignment
        val valueAlignment = Alignment2.valueAlignment
        val activity = activity
        val viewModel = viewModel
        val timestamp = timestamp
        val modifierCompanion = Modifier
        val application = application
        // variant 2 shows the end date, any other variant the start date
        val isEnd = variant == 2
        if ((i and 0x51) == 0x10 && (c as ComposerImpl2).skipping) {
            c.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 0.35f)
        val composerImpl = c as ComposerImpl2
        composerImpl.startReplaceGroup(733328855)
        var boxMeasurepolicy = BoxLayout.box(labelAlignment, false, composerImpl)
        composerImpl.startReplaceGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val currentCompositeKeyHash = composerImpl.compoundKeyHash
        val composeUiNode = ComposeNodeFactories.nodeConstructor
        val materializeModifier = androidx.compose.ui.layout.a_2.g(modifier)
        // The applier check is evaluated once here, and the result is reused before each of the
        // five startNode calls in this method.
        val hasApplier = composerImpl.applier is Applier2<*>
        if (!hasApplier) {
            ComposeStateFactory.throwApplierNotFound()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
        InitCallback.set(composerImpl, boxMeasurepolicy, setMeasurePolicy)
        val setCompositionLocalMap = ComposeNodeFactories.setCompositionLocalMap
        InitCallback.set(composerImpl, currentCompositeKeyHash, setCompositionLocalMap)
        val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            NodeGroups.insertHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        NodeGroups.emitNode(composerImpl, materializeModifier, composerImpl, 0, 2058660585)
        // The label reads R.string.str_end when isEnd is true and R.string.str_start otherwise. It
        // uses color_black and the bold typeface from application, so it always matches the date
        // shown in the chips.
        ComposeLambda.text(
            InitCallback.stringResource(if (isEnd) R.string.str_end else R.string.str_start, composerImpl), null, 24,
            ColorResources.color(R.color.color_black, composerImpl), 0, 1,
            CaloryUtils.getBoldTypeface(application), composerImpl, 2294144, 18
        )
        NodeGroups.endNode(composerImpl, false, true, false, false)
        // Emitted after the label box is closed, so this spacer sits between the label box and the
        // content box rather than inside either one.
        CoroutineUtils.spacer(2, composerImpl, 6)
        val modifier2 = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        composerImpl.startReplaceGroup(733328855)
        boxMeasurepolicy = BoxLayout.box(contentAlignment, false, composerImpl)
        composerImpl.startReplaceGroup(-1323940314)
        val compositeKeyHashCode = composerImpl.compoundKeyHash
        val currentCompositeKeyHash2 = composerImpl.compoundKeyHash
        val materializeModifier2 = androidx.compose.ui.layout.a_2.g(modifier2)
        if (!hasApplier) {
            ComposeStateFactory.throwApplierNotFound()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        InitCallback.set(composerImpl, boxMeasurepolicy, setMeasurePolicy)
        InitCallback.set(composerImpl, currentCompositeKeyHash2, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHashCode) {
            NodeGroups.insertHash(compositeKeyHashCode, composerImpl, compositeKeyHashCode, setCompositeKeyHash)
        }
        NodeGroups.emitNode(composerImpl, materializeModifier2, composerImpl, 0, 2058660585)
        val endfillfraction = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        // The row is laid out with Arrangement2.spaceBetween and rowAlignment. Its children are
        // the date chip, a spacer and the hour chip.
        val arrangementSpaceBetween = Arrangement2.spaceBetween
        composerImpl.startReplaceGroup(693286680)
        val rowMeasurePolicy = RowKt2.row(arrangementSpaceBetween, rowAlignment, composerImpl)
        composerImpl.startReplaceGroup(-1323940314)
        val compositeKeyHashself = composerImpl.compoundKeyHash
        val currentCompositeKeyHashself = composerImpl.compoundKeyHash
        val materializeModifierRow = androidx.compose.ui.layout.a_2.g(endfillfraction)
        if (!hasApplier) {
            ComposeStateFactory.throwApplierNotFound()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        InitCallback.set(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        InitCallback.set(composerImpl, currentCompositeKeyHashself, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHashself) {
            NodeGroups.insertHash(compositeKeyHashself, composerImpl, compositeKeyHashself, setCompositeKeyHash)
        }
        NodeGroups.emitNode(composerImpl, materializeModifierRow, composerImpl, 0, 2058660585)
        val layoutPadding = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3)
        // The same 10f radius feeds both ShapeFactory.create calls for each chip, so the two
        // shapes applied to a chip always match. The second chip repeats this value.
        val cornerRadius = 10f
        val classicModifier = androidx.compose.foundation.a_2.j(
            androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.a_2.e(layoutPadding, timestamp, ShapeFactory.create(cornerRadius)),
                ShapeFactory.create(cornerRadius)
            ),
            HapticActionLambda(viewModel, activity, if (isEnd) 0 else 2)
        )
        // The 8f value is passed for both padding arguments of each chip and is shared by the two
        // chips.
        val innerPadding = 8f
        val expec = androidx.compose.foundation.layout.a_2.p(classicModifier, innerPadding, innerPadding)
        composerImpl.startReplaceGroup(733328855)
        // Despite its name, this value is the box measure policy: it is handed to setMeasurePolicy
        // below, not used as a modifier.
        val materializeModifier3 = BoxLayout.box(valueAlignment, false, composerImpl)
        composerImpl.startReplaceGroup(-1323940314)
        val compositeKeyHash2 = composerImpl.compoundKeyHash
        val currentCompositeKeyHash3 = composerImpl.compoundKeyHash
        val materializeModifier4 = androidx.compose.ui.layout.a_2.g(expec)
        if (!hasApplier) {
            ComposeStateFactory.throwApplierNotFound()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        InitCallback.set(composerImpl, materializeModifier3, setMeasurePolicy)
        InitCallback.set(composerImpl, currentCompositeKeyHash3, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
            NodeGroups.insertHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
        }
        NodeGroups.emitNode(composerImpl, materializeModifier4, composerImpl, 0, 2058660585)
        // reads the shared instance before the date is formatted
        ReminderState.store
        // The date state is chosen once and read by both chips, so the day and the hours always
        // come from the same date. Its value must be a non-null Date; anything else fails the cast
        // and throws.
        val dateState = if (isEnd) viewModel.endDate else viewModel.startDate
        // The day text goes in with the "Days Animation" label. The content lambda is remembered
        // under a key that differs between end and start, and the AnimatedTextContent id also
        // differs (6 for end, 8 for start), so the two sides keep separate remembered content.
        com.google.crypto.tink.internal.u_2.b(
            AnalyticsTracker.formatDay(dateState.value as Date), null, null, null,
            "Days Animation", null,
            CoroutineUtils.rememberLambda(composerImpl, if (isEnd) -68440728 else -766166737, AnimatedTextContent(if (isEnd) 6 else 8, application)),
            composerImpl, 1597440, 46
        )
        NodeGroups.endNode(composerImpl, false, true, false, false)
        // Emitted after the date chip closes, so this spacer of 5 sits between the two chips
        // inside the row.
        CoroutineUtils.spacer(5, composerImpl, 6)
        val parameters = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.a_2.j(
                androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3),
                        timestamp, ShapeFactory.create(cornerRadius)
                    ),
                    ShapeFactory.create(cornerRadius)
                ),
                HapticActionLambda(viewModel, activity, if (isEnd) 1 else 3)
            ),
            innerPadding, innerPadding
        )
        composerImpl.startReplaceGroup(733328855)
        boxMeasurepolicy = BoxLayout.box(valueAlignment, false, composerImpl)
        composerImpl.startReplaceGroup(-1323940314)
        val boxContentHash = composerImpl.compoundKeyHash
        val boxContentKeyHash = composerImpl.compoundKeyHash
        val boxModifier = androidx.compose.ui.layout.a_2.g(parameters)
        if (!hasApplier) {
            ComposeStateFactory.throwApplierNotFound()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNode)
        } else {
            composerImpl.useNode()
        }
        InitCallback.set(composerImpl, boxMeasurepolicy, setMeasurePolicy)
        InitCallback.set(composerImpl, boxContentKeyHash, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxContentHash) {
            NodeGroups.insertHash(boxContentHash, composerImpl, boxContentHash, setCompositeKeyHash)
        }
        NodeGroups.emitNode(composerImpl, boxModifier, composerImpl, 0, 2058660585)
        // The hours text is formatted with the activity as well as the date. It uses its own
        // remembered key and id (7 for end, 9 for start) so it does not share state with the day
        // chip.
        com.google.crypto.tink.internal.u_2.b(
            AnalyticsTracker.formatHours(activity, dateState.value as Date), null, null, null,
            "Hours Animation", null,
            CoroutineUtils.rememberLambda(composerImpl, if (isEnd) 157344657 else 1465223448, AnimatedTextContent(if (isEnd) 7 else 9, application)),
            composerImpl, 1597440, 46
        )
        // Closes the hour chip.
        NodeGroups.endNode(composerImpl, false, true, false, false)
        // Closes the row that holds both chips.
        NodeGroups.endNode(composerImpl, false, true, false, false)
        // Closes the content box. After this, all five nodes opened in this method are closed.
        NodeGroups.endNode(composerImpl, false, true, false, false)
    }

    /**
     * Always returns Unit. p1 must be a BoxScope2 for variants 0 and 1 and a RowScope2 for all
     * others, p2 a Composer2 and p3 a Number. A mismatched argument throws on the cast before
     * anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> renderSettingBox(p1 as BoxScope2, p2 as Composer2, (p3 as Number).toInt())
            1 -> renderSettingBox(p1 as BoxScope2, p2 as Composer2, (p3 as Number).toInt())
            2 -> renderRowWithHeight(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
            else -> renderRowWithHeight(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
        }
        return Unit
    }
}
