/*
 * Renders one of several settings and list fragments, picked by caseIndex, as a three-argument
 * composable lambda. invoke casts the scope and flags and routes cases 0, 3 and 4 to
 * renderBoxContent, and cases 1, 2 and every other value to renderRowContent; each of these
 * switches on caseIndex again. The untyped state and activity fields are cast in each case to the
 * model and host that branch needs. The layout branches build column and row nodes by hand on the
 * ComposerImpl: they open replaceable groups, create or reuse a node, update its measure policy,
 * composition locals and key hash, and then emit text children before closing the groups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.RowScope as RowScope2
import android.text.format.DateFormat
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.foundation.layout.d_2
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import functions.ComposableContent as Function3Alias
import unnamed.MacroType
import app.macro2.MainViewModel
import app.ui.callbacks.CallbackDispatcher
import androidx.compose.runtime.Applier as Applier2
import app.flow.ContentLambda
import app.ui.layout.Alignment2 as Alignments
import androidx.compose.ui.Modifier
import helpers.ComposeResources as Composer2Ext
import app.color.ColorFieldSetter
import app.ui.helpers.ComposeHelpers
import app.ui.input.KeyboardOptions2
import app.ui.layout.Alignment2
import androidx.compose.foundation.layout.BoxScope as BoxScope2
import app.ui.layout.ColumnKt2
import app.ui.layout.Arrangements
import app.ui.layout.RowKt2
import app.ui.measure.AlignmentLines
import app.tasks.ComposeNodeFactories
import app.ui.res.ColorResources
import app.ui.shape.CornerShapes
import androidx.compose.material3.SwipeToDismissBoxState as SwipeItem
import app.ui.text.TextStyle2
import coroutines.ColorOps as TextUnits
import app.ui.util.CoroutineUtils
import app.ui.widget.ComposeStateFactory
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingReminderViewModel
import fasting.FastingViewModel3
import kotlin.jvm.internal.Lambda

/**
 * What state and activity hold depends on caseIndex. state is a FastingViewModel3 in cases 0 and
 * 1, a MainViewModel in 2, a FastingReminderViewModel in 3, a WeightLog in 4 and a
 * SwipeToDismissBoxState otherwise. activity is a FastingActivity in 0, a MacroObject in 2 and a
 * BaseActivity elsewhere. A mismatch fails with a ClassCastException when that branch runs.
 */
@Suppress("USELESS_CAST", "MagicNumber")
// Composable content lambda. Dispatches on `caseIndex`:
//   0 — fasting end time box
//   1 — "end" / "expected" row with the fasting end time
//   2 — macro value text field with the macro icon
//   3 — the start-fasting-reminders switch
//   4 — weight log entry (weight and time)
//   otherwise — swipe-to-dismiss background
class SettingsContentLambda(
    val state: Any?,
    val application: CaloryApplication,
    val activity: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(3), Function3Alias {

    /**
     * Takes activity before application and forwards both to the primary constructor in its order;
     * because activity is stored untyped, each branch casts it back.
     */
    constructor(
        state: Any?,
        activity: BaseActivity,
        application: CaloryApplication,
        caseIndex: Int,
    ) : this(state, application, activity, caseIndex)

    /**
     * The scope must match the renderer it is routed to, a BoxScope for cases 0, 3 and 4 and a
     * RowScope otherwise, or the cast throws before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> renderBoxContent(p1 as BoxScope2, p2 as Composer2, (p3 as Number).toInt())
            1 -> renderRowContent(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
            2 -> renderRowContent(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
            3 -> renderBoxContent(p1 as BoxScope2, p2 as Composer2, (p3 as Number).toInt())
            4 -> renderBoxContent(p1 as BoxScope2, p2 as Composer2, (p3 as Number).toInt())
            else -> renderRowContent(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
        }
        return Unit
    }

    /**
     * Handles cases 0, 3 and 4. Case 4 reaches the else branch, because only 0 and 3 have their
     * own arms here.
     */
    fun renderBoxContent(p1: BoxScope2, p2: Composer2, p3: Int) {
        val mod = Modifier
        val act = activity
        val views = state
        val app = application
        when (caseIndex) {
            0 -> {
                // Only the bits of 81 are examined. A p3 of 16 or 18 gives 16 and allows skipping
                // while the composer is skipping, whereas 17 gives 17 and forces the content to be
                // composed again.
                if ((p3 and 81) == 16) {
                    val composer = p2 as ComposerImpl2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.ui.draw.a_2.b(d_2.o(mod), CornerShapes.rounded(16)),
                    0.0f, 14, 1
                )
                val base = p2 as ComposerImpl2
                // Groups and nodes opened from here on are closed by the endNodeGroups calls later
                // in this branch.
                base.startReplaceableGroup(-483455358)
                val colMeasure = ColumnKt2.columnMeasurePolicy(Alignment2.top, Alignments.centerHorizontally, base)
                base.startReplaceableGroup(-1323940314)
                // The compound key hash and the current composition locals are captured before the
                // node exists so they can be written into it below.
                val tensor = base.compoundKeyHash
                val factory = base.currentCompositionLocalMap()
                val finalFactory = ComposeNodeFactories.nodeConstructor
                val node = androidx.compose.ui.layout.a_2.g(modifier)
                // If the composer's applier is not an Applier, invalidApplier is called and a
                // NullPointerException is thrown, so no node is emitted. The inner row below
                // reuses this result.
                val condition = base.applier is Applier2<*>
                if (!condition) {
                    ComposeStateFactory.invalidApplier()
                    throw NullPointerException()
                }

                base.startReusableNode()
                // On first composition a new node is built with the shared node constructor; on
                // recomposition the node already in this slot is reused.
                if (base.inserting) {
                    base.createNode(finalFactory)
                } else {
                    base.useNode()
                }
                Composer2Ext.update(base, colMeasure, ComposeNodeFactories.setMeasurePolicy)
                Composer2Ext.update(base, factory, ComposeNodeFactories.setCompositionLocals)
                // The key hash is written only on insertion or when the remembered value differs
                // from it.
                if (base.inserting || base.rememberedValue() != tensor) {
                    ComposeHelpers.updateCompositeKeyHash(tensor, base, tensor, ComposeNodeFactories.setCompositeKeyHash)
                }
                ComposeHelpers.invokeContent(base, node, base, 0, 2058660585)

                // The inner row is a child of the column and is opened with the same sequence of
                // groups, node creation and updates as the column.
                val rowMod = d_2.c(mod, 1.0f)
                base.startReplaceableGroup(693286680)
                val rowMeasurer = RowKt2.rowMeasurePolicy(Alignment2.spaceBetween, Alignments.centerVertically, base)
                base.startReplaceableGroup(-1323940314)
                val arrangement = base.compoundKeyHash
                val rowMeasure = base.currentCompositionLocalMap()
                val applier = androidx.compose.ui.layout.a_2.g(rowMod)
                // Reuses the applier check from the column, since both nodes come from the same
                // composer.
                if (!condition) {
                    ComposeStateFactory.invalidApplier()
                    throw NullPointerException()
                }

                base.startReusableNode()
                if (base.inserting) {
                    base.createNode(finalFactory)
                } else {
                    base.useNode()
                }
                Composer2Ext.update(base, rowMeasurer, ComposeNodeFactories.setMeasurePolicy)
                Composer2Ext.update(base, rowMeasure, ComposeNodeFactories.setCompositionLocals)
                if (base.inserting || base.rememberedValue() != arrangement) {
                    ComposeHelpers.updateCompositeKeyHash(arrangement, base, arrangement, ComposeNodeFactories.setCompositeKeyHash)
                }
                ComposeHelpers.invokeContent(base, applier, base, 0, 2058660585)

                val textMod = d_2.o(mod)
                // The title grows from 20 to 26 on large screens; the subtitle below grows from 15
                // to 19 the same way.
                val fontSize = if (app.isLargeScreen()) 26 else 20
                CaloryTextStyles.CaloryText(
                    Composer2Ext.stringResource(R.string.str_fating_end_time, base),
                    textMod,
                    fontSize,
                    ColorResources.colorResource(R.color.color_black, base),
                    3, 0,
                    CaloryUtils.headingFont(app),
                    base,
                    2097200,
                    32
                )
                // Closes the inner row, so the spacer and end-time subtitle that follow sit in the
                // column below the title.
                ComposeHelpers.endNodeGroups(base, false, true, false, false)

                CoroutineUtils.verticalSpace(5, base, 6)

                val subMod = d_2.o(mod)
                val subFontSize = if (app.isLargeScreen()) 19 else 15
                // The subtitle text comes from the view model and, in this case, needs the
                // activity to be a FastingActivity.
                CaloryTextStyles.CaloryText(
                    (views as FastingViewModel3).endTimeText(act as FastingActivity, false),
                    subMod,
                    subFontSize,
                    ColorResources.colorResource(R.color.detailTextColor, base),
                    3, 0,
                    CaloryUtils.bodyFont(app),
                    base,
                    2097200,
                    32
                )
                // Closes the outer column opened at the start of this branch.
                ComposeHelpers.endNodeGroups(base, false, true, false, false)
            }
            3 -> {
                if ((p3 and 81) == 16) {
                    val composer = p2 as ComposerImpl2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Case 3 emits no layout nodes of its own; it reads the label and switch state and
                // leaves the whole row to switchRow.
                val label = Composer2Ext.stringResource(R.string.str_start_fasting_reminders, p2)
                val prefs = app
                val base = views as FastingReminderViewModel
                // remindersEnabled must hold a non-null Boolean, or the cast throws.
                val enabled = base.remindersEnabled.value as Boolean
                // Toggles go through a CallbackDispatcher bound to the reminder view model.
                ComposeStateFactory.switchRow(
                    label,
                    CallbackDispatcher(base, 22),
                    enabled,
                    prefs,
                    act as BaseActivity,
                    0, 11, 6,
                    p2,
                    14389248, 0
                )
            }
            else -> {
                if ((p3 and 81) == 16) {
                    val composer = p2 as ComposerImpl2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val canvasMod = d_2.m(d_2.c(mod, 1.0f))
                val wrapper = views as WeightLog
                val host = act as BaseActivity
                val base = p2 as ComposerImpl2
                // The weight log entry is a single column aligned to start, holding two lines of
                // text. It has no inner row, so one endNodeGroups call closes it.
                base.startReplaceableGroup(-483455358)
                val boxMeasure = ColumnKt2.columnMeasurePolicy(Alignment2.top, Alignments.start, base)
                base.startReplaceableGroup(-1323940314)
                val tensor = base.compoundKeyHash
                val factory = base.currentCompositionLocalMap()
                val finalFactory = ComposeNodeFactories.nodeConstructor
                val node = androidx.compose.ui.layout.a_2.g(canvasMod)
                val condition = base.applier is Applier2<*>
                if (!condition) {
                    ComposeStateFactory.invalidApplier()
                    throw NullPointerException()
                }

                base.startReusableNode()
                if (base.inserting) {
                    base.createNode(finalFactory)
                } else {
                    base.useNode()
                }
                Composer2Ext.update(base, boxMeasure, ComposeNodeFactories.setMeasurePolicy)
                Composer2Ext.update(base, factory, ComposeNodeFactories.setCompositionLocals)
                if (base.inserting || base.rememberedValue() != tensor) {
                    ComposeHelpers.updateCompositeKeyHash(tensor, base, tensor, ComposeNodeFactories.setCompositeKeyHash)
                }
                ComposeHelpers.invokeContent(base, node, base, 0, 2058660585)

                // If the formatted weight is "72.5" and the unit is "kg", the text is "72.5 kg". A
                // null unit becomes an empty string, which leaves a trailing space.
                val weightUnit = AppStore.getWeightUnit(app)
                val weightValue = ComposeHelpers.concat(
                    AppStore.formatWeight(wrapper.getWeight(), app, true),
                    " ",
                    weightUnit ?: ""
                )
                CaloryTextStyles.CaloryText(
                    weightValue,
                    null,
                    CoroutineUtils.scaledSize(17, app),
                    ColorResources.colorResource(R.color.color_black, base),
                    0, 0,
                    CaloryUtils.primaryFont(app),
                    base,
                    2097152,
                    50
                )

                // The gap between the two lines is scaled with scaledSize, like the 17 used for
                // both text sizes.
                CoroutineUtils.verticalSpace(CoroutineUtils.scaledSize(2, app), base, 0)

                val timestamp = wrapper.getTimestamp()
                // The stored timestamp string is parsed with this fixed pattern before being shown
                // again as a time of day.
                val parsed = CaloryUtils.parseDate(timestamp, "EEE MMM dd HH:mm:ss zzzz yyyy")
                // Only the time is shown and follows the device setting: 14:05 appears as "14:05"
                // in 24-hour format and as "02:05 PM" otherwise in an English locale.
                CaloryTextStyles.CaloryText(
                    CaloryUtils.formatDate(if (DateFormat.is24HourFormat(host)) "HH:mm" else "hh:mm a", parsed),
                    null,
                    CoroutineUtils.scaledSize(17, app),
                    ColorResources.colorResource(R.color.detailTextColor, base),
                    0, 0,
                    CaloryUtils.secondaryFont(app),
                    base,
                    2097152,
                    50
                )
                ComposeHelpers.endNodeGroups(base, false, true, false, false)
            }
        }
    }

    /**
     * Handles case 1, case 2 and every other caseIndex; invoke routes all of them here with a
     * RowScope.
     */
    fun renderRowContent(p1: RowScope2, p2: Composer2, p3: Int) {
        val mod = Modifier
        val app = application
        val views = state
        val act = activity
        when (caseIndex) {
            1 -> {
                if ((p3 and 81) == 16) {
                    val composer = p2 as ComposerImpl2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Case 1 opens an inner row that holds only the two labels. After that row closes,
                // a spacer and the end-time text follow it in the caller's row.
                val rowBase = p2 as ComposerImpl2

                val rowMod = d_2.o(mod)
                val align = Arrangements.start
                val arrangement = Alignments.top
                val rowMeasure = rowBase
                rowMeasure.startReplaceableGroup(693286680)
                val rowMeasurer = RowKt2.rowMeasurePolicy(align, arrangement, rowMeasure)
                rowMeasure.startReplaceableGroup(-1323940314)
                val tensor = rowMeasure.compoundKeyHash
                val factory = rowMeasure.currentCompositionLocalMap()
                val finalFactory = ComposeNodeFactories.nodeConstructor
                val finalApplier = androidx.compose.ui.layout.a_2.g(rowMod)
                val condition = rowMeasure.applier is Applier2<*>
                if (!condition) {
                    ComposeStateFactory.invalidApplier()
                    throw NullPointerException()
                }

                rowMeasure.startReusableNode()
                if (rowMeasure.inserting) {
                    rowMeasure.createNode(finalFactory)
                } else {
                    rowMeasure.useNode()
                }
                Composer2Ext.update(rowMeasure, rowMeasurer, ComposeNodeFactories.setMeasurePolicy)
                Composer2Ext.update(rowMeasure, factory, ComposeNodeFactories.setCompositionLocals)
                if (rowMeasure.inserting || rowMeasure.rememberedValue() != tensor) {
                    ComposeHelpers.updateCompositeKeyHash(tensor, rowMeasure, tensor, ComposeNodeFactories.setCompositeKeyHash)
                }
                // Unlike the other layouts here, this row's content goes through
                // invokeSkippableContent with a ContentLambda that wraps the composer.
                ComposeHelpers.invokeSkippableContent(0, finalApplier, ContentLambda(rowMeasure), rowMeasure, 2058660585)

                // Both labels are aligned on their first baseline
                val stretchAlign = AlignmentLines.firstBaseline
                val weightMod = WithAlignmentLineElement(stretchAlign)
                // The "end" label is larger (24) than the "expected" label (15), yet the two still
                // line up because they share the same alignment line.
                CaloryTextStyles.CaloryText(
                    Composer2Ext.stringResource(R.string.str_end, rowMeasure),
                    weightMod,
                    24,
                    ColorResources.colorResource(R.color.color_black, rowMeasure),
                    0, 1,
                    CaloryUtils.primaryFont(app),
                    rowMeasure,
                    2294144,
                    16
                )

                val valueMod = WithAlignmentLineElement(stretchAlign)
                CaloryTextStyles.CaloryText(
                    Composer2Ext.stringResource(R.string.str_expected, rowMeasure),
                    valueMod,
                    15,
                    ColorResources.colorResource(R.color.detailTextColor, rowMeasure),
                    0, 1,
                    CaloryUtils.secondaryFont(app),
                    rowMeasure,
                    2294144,
                    16
                )
                // Closes the inner row before the end-time text, so that text sits beside the
                // labels rather than inside their row.
                ComposeHelpers.endNodeGroups(rowMeasure, false, true, false, false)

                CoroutineUtils.horizontalSpace(2, rowMeasure, 6)

                val rowMod2 = androidx.compose.foundation.layout.a_2.r(d_2.o(mod), 0f, 0f, 1, 0f, 11)
                // Unlike case 0, endTimeText only needs a BaseActivity here, and the size is fixed
                // at 15 whatever the screen size.
                CaloryTextStyles.CaloryText(
                    (views as FastingViewModel3).endTimeText(act as BaseActivity, false),
                    rowMod2,
                    15,
                    ColorResources.colorResource(R.color.detailTextColor, rowMeasure),
                    3, 0,
                    CaloryUtils.bodyFont(app),
                    rowMeasure,
                    2097584,
                    32
                )
            }
            2 -> {
                if ((p3 and 81) == 16) {
                    val composer = p2 as ComposerImpl2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val vm = views as MainViewModel
                // The text comes from vm.inputText, which must hold a non-null String. It is
                // passed below together with a ColorFieldSetter over the same view model.
                val textState = vm.inputText.value as String
                val fieldMod = androidx.compose.foundation.layout.a_2.m(d_2.c(mod, 0.7f), 0f, 1, 1)
                // The colour, the 16 sp size and the body font are resolved each time this branch
                // runs.
                val textStyle = TextStyle2(
                    ColorResources.colorResource(R.color.color_black, p2),
                    TextUnits.sp(16),
                    com.google.crypto.tink.internal.u_2.f(CaloryUtils.bodyFont(app)),
                    0L, 5,
                    null, 16744412
                )
                val ops = KeyboardOptions2(9, 7, 19)
                com.google.crypto.tink.internal.u_2.c(
                    textState,
                    ColorFieldSetter(vm, 0),
                    fieldMod,
                    false, false,
                    textStyle,
                    ops,
                    null,
                    true, 0, 0, null, null, null, null,
                    null,
                    p2, 102236544, 0, 65176
                )
                CoroutineUtils.horizontalSpace(5, p2, 6)
                // In this case activity holds the MacroObject whose macro type picks the icon, not
                // an Activity.
                val label = (act as MacroObject).getMacroType()
                CaloryTextStyles.macroIcon(
                    MacroType.iconFor(label),
                    null,
                    0L,
                    p2,
                    0, 6
                )
            }
            else -> {
                if ((p3 and 81) == 16) {
                    val composer = p2 as ComposerImpl2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Any caseIndex other than 1 and 2 lands here; state is read as the
                // SwipeToDismissBoxState and activity as a BaseActivity.
                CoroutineUtils.swipeBackground(views as SwipeItem, act as BaseActivity, app, p2, 576)
            }
        }
    }
}
