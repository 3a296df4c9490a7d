/*
 * Builds the settings screen's composable blocks through one callable whose branch is chosen by
 * mode. Mode 1 passes a nested mode 0 instance of this class to g0.d_2.n. Mode 0 emits the date
 * and time row, and mode 2 emits a color picker and a panel over three shared MutableState values.
 * Modes 0 and 2 emit layout nodes step by step: open two replaceable groups, create or reuse a
 * node, set its policy, composition locals and compound key, then close with d4.c_2.t. Each open
 * must be matched by a later close in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nutrition.compose

import app.billing.DateHelper
import app.calory.util.CaloryUtils
import app.dispatch2.StateUpdateLambda
import app.nutrition.ui.FoodLogViewModel
import app.ui.chart.ColorPickerUtils
import app.ui.compose.ComposeLambdaAdapter
import app.ui.picker.CoroutineLauncher
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import java.text.DateFormat
import androidx.compose.runtime.MutableState

/**
 * One callable type for three content blocks. The first constructor always sets mode 2 and stores
 * three MutableState states. The second constructor stores the application, view model and activity and is
 * used for modes 0 and 1. The casts in invoke rely on this pairing: building mode 2 through the
 * second constructor makes the MutableState casts throw ClassCastException.
 */
class SettingsRowComposables : (Any?, Any?, Any?) -> Unit {

    /**
     * Selects the branch in invoke. Values other than 0 and 1 fall to the state-driven branch.
     */
    val mode: Int
    val selectedColor: Long
    /**
     * first, second and third are typed Any because they hold either the application, view model
     * and activity, or the color, level and stroke states. invoke casts them back according to
     * mode.
     */
    val first: Any
    val second: Any
    val third: Any

    constructor(selectedColor: Long, color: MutableState<Any?>, level: MutableState<Any?>, stroke: MutableState<Any?>) {
        this.mode = 2
        this.selectedColor = selectedColor
        this.first = color
        this.second = level
        this.third = stroke
    }

    constructor(
        application: CaloryApplication,
        selectedColor: Long,
        viewModel: FoodLogViewModel,
        activity: BaseActivity,
        mode: Int
    ) {
        this.mode = mode
        this.first = application
        this.selectedColor = selectedColor
        this.second = viewModel
        this.third = activity
    }

    /**
     * The parameters are Any? because the class implements a three-argument function type. Every
     * branch casts composerArg to v1.m_2 and changedArg to Number, and a changedArg that is not a
     * Number throws ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        // This zero is passed to d4.c_2.s in every node block of both node-emitting branches.
        val number = 0
        val modifierCompanion = h2.n_2.b
        when (mode) {
            // Date and time row: a label box followed by the two clickable value chips.
            0 -> {
                val composer = composerArg as v1.m_2
                val changed = (changedArg as Number).toInt()
                // The early return happens only when changed masked by 0x51 is exactly 16 and D()
                // returns true. For example, changed 0 or changed 17 always composes the row.
                if (changed and 0x51 == 16) {
                    val skipping = composer as v1.q_2
                    if (skipping.D()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val labelModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 0.2f)
                val labelAlignment = h2.b_2.d
                val application = first as CaloryApplication
                val composerImpl = composer as v1.q_2
                // The label box opens two nested replaceable groups before its node. The first
                // d4.c_2.t call after the label text closes them.
                composerImpl.startReplaceableGroup(733328855)
                val labelPolicy = h1.p_2.c(labelAlignment, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val labelKey = composerImpl.compoundKeyHash
                val labelLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val labelContent = androidx.compose.ui.layout.a_2.g(labelModifier)
                // The applier check is done once, and its result is reused by all five node blocks
                // in this branch.
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                // Creating the node only while inserting, and calling useNode otherwise, lets the
                // same code serve the first composition and later passes without adding duplicate
                // nodes.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val policySetter = c3.k_2.e
                x7.f_2.t(composerImpl, labelPolicy, policySetter)
                val localsSetter = c3.k_2.d
                x7.f_2.t(composerImpl, labelLocals, localsSetter)
                val keySetter = c3.k_2.f
                // The compound key is written only when inserting or when the remembered value
                // differs from the current key, so an unchanged key is not set again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != labelKey) {
                    d4.c_2.r(labelKey, composerImpl, labelKey, keySetter)
                }
                d4.c_2.s(composerImpl, labelContent, composerImpl, number, 2058660585)
                CaloryTextStyles.CaloryText(
                    x7.f_2.u(R.string.str_date, composerImpl),
                    null,
                    17,
                    j0.q_2.y(R.color.color_black, composerImpl),
                    0,
                    1,
                    CaloryUtils.loadRegularTypeface(application),
                    composerImpl,
                    2294144,
                    18
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                lf.a_2.B(10, composerImpl, 6)
                val valueModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                val valueAlignment = h2.b_2.f
                // The view model and activity are cast only here, and they are handed to the two
                // SettingClickAction instances and to the value texts.
                val viewModel = second as FoodLogViewModel
                val activity = third as BaseActivity
                composerImpl.startReplaceableGroup(733328855)
                val valuePolicy = h1.p_2.c(valueAlignment, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val valueKey = composerImpl.compoundKeyHash
                val valueLocals = composerImpl.currentCompositionLocalMap
                val valueContent = androidx.compose.ui.layout.a_2.g(valueModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, valuePolicy, policySetter)
                x7.f_2.t(composerImpl, valueLocals, localsSetter)
                if (composerImpl.inserting || composerImpl.rememberedValue() != valueKey) {
                    d4.c_2.r(valueKey, composerImpl, valueKey, keySetter)
                }
                d4.c_2.s(composerImpl, valueContent, composerImpl, number, 2058660585)
                // This row, placed inside the value box, holds the date chip and then the time
                // chip in that order.
                val rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                val rowArrangement = h1.j_2.b
                val rowAlignment = h2.b_2.o0
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = h1.j1_2.a(rowArrangement, rowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKey = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, rowPolicy, policySetter)
                x7.f_2.t(composerImpl, rowLocals, localsSetter)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    d4.c_2.r(rowKey, composerImpl, rowKey, keySetter)
                }
                d4.c_2.s(composerImpl, rowContent, composerImpl, number, 2058660585)
                // In the chip's modifier chain, each step wraps the previous one. The
                // SettingClickAction for mode 0 is attached after the color and the two radius-10
                // shapes, and before the radius and 8f step. The time chip repeats the same chain
                // with mode 1.
                val dateWrap = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3)
                val radius = 10f
                val dateShape = m1.f_2.a(radius)
                val chipColor = selectedColor
                val dateBackground = androidx.compose.foundation.a_2.e(dateWrap, chipColor, dateShape)
                val dateClipShape = m1.f_2.a(radius)
                val dateClip = androidx.compose.ui.draw.a_2.b(dateBackground, dateClipShape)
                val onDateClick = SettingClickAction(viewModel, activity, 0)
                val dateClickable = androidx.compose.foundation.a_2.j(dateClip, onDateClick)
                val verticalPadding = 8f
                val datePadding = androidx.compose.foundation.layout.a_2.p(dateClickable, radius, verticalPadding)
                // Both chips use h2.b_2.a for their box policy, while the label and value boxes
                // use h2.b_2.d and h2.b_2.f.
                composerImpl.startReplaceableGroup(733328855)
                val topStart = h2.b_2.a
                val datePolicy = h1.p_2.c(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val dateKey = composerImpl.compoundKeyHash
                val dateLocals = composerImpl.currentCompositionLocalMap
                val dateContent = androidx.compose.ui.layout.a_2.g(datePadding)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, datePolicy, policySetter)
                x7.f_2.t(composerImpl, dateLocals, localsSetter)
                if (composerImpl.inserting || composerImpl.rememberedValue() != dateKey) {
                    d4.c_2.r(dateKey, composerImpl, dateKey, keySetter)
                }
                d4.c_2.s(composerImpl, dateContent, composerImpl, number, 2058660585)
                // The stored date text is parsed by CaloryUtils.parseIsoDate with the DateHelper
                // instance. It is then formatted by java.text.DateFormat.getDateInstance, which
                // uses the default style and the default locale, so the shown text follows the
                // device language.
                val parsed = CaloryUtils.parseIsoDate(DateHelper.getInstance(), viewModel.dateText.value)
                val dateText = DateFormat.getDateInstance().format(parsed)
                CaloryTextStyles.CaloryText(
                    if (dateText == null) "" else dateText,
                    null,
                    17,
                    j0.q_2.y(R.color.color_black, composerImpl),
                    0,
                    1,
                    CaloryUtils.getMediumFont(application),
                    composerImpl,
                    2294144,
                    18
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                lf.a_2.B(5, composerImpl, 6)
                val timeWrap = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3)
                val timeShape = m1.f_2.a(radius)
                val timeBackground = androidx.compose.foundation.a_2.e(timeWrap, chipColor, timeShape)
                val timeClipShape = m1.f_2.a(radius)
                val timeClip = androidx.compose.ui.draw.a_2.b(timeBackground, timeClipShape)
                val onTimeClick = SettingClickAction(viewModel, activity, 1)
                val timeClickable = androidx.compose.foundation.a_2.j(timeClip, onTimeClick)
                val timePadding = androidx.compose.foundation.layout.a_2.p(timeClickable, radius, verticalPadding)
                composerImpl.startReplaceableGroup(733328855)
                val timePolicy = h1.p_2.c(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val timeKey = composerImpl.compoundKeyHash
                val timeLocals = composerImpl.currentCompositionLocalMap
                val timeContent = androidx.compose.ui.layout.a_2.g(timePadding)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, timePolicy, policySetter)
                x7.f_2.t(composerImpl, timeLocals, localsSetter)
                if (composerImpl.inserting || composerImpl.rememberedValue() != timeKey) {
                    d4.c_2.r(timeKey, composerImpl, timeKey, keySetter)
                }
                d4.c_2.s(composerImpl, timeContent, composerImpl, number, 2058660585)
                // The chip shows the same formatTime result that SettingClickAction uses to seed
                // the time picker, so the chip and the dialog start from the same value.
                CaloryTextStyles.CaloryText(
                    viewModel.formatTime(activity),
                    null,
                    17,
                    j0.q_2.y(R.color.color_black, composerImpl),
                    0,
                    1,
                    CaloryUtils.getMediumFont(application),
                    composerImpl,
                    2294144,
                    18
                )
                // These three closes finish the time chip box, the row and the value box, in that
                // order. The label box and the date chip were already closed right after their
                // texts.
                d4.c_2.t(composerImpl, false, true, false, false)
                d4.c_2.t(composerImpl, false, true, false, false)
                d4.c_2.t(composerImpl, false, true, false, false)
            }
            // Settings box content that wraps the mode 0 row.
            1 -> {
                // The nested mode 0 instance is built from this instance's fields on every call.
                // Mode 1 therefore also needs the second constructor, or the casts to
                // CaloryApplication, FoodLogViewModel and BaseActivity throw.
                val composer = composerArg as v1.m_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x51 == 16) {
                    val skipping = composer as v1.q_2
                    if (skipping.D()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The nested content is passed through lf.a_2.j0 with its own fixed key, together
                // with h1.j_2.a and the flags 3456 and 3, to g0.d_2.n.
                g0.d_2.n(
                    0.0f,
                    0,
                    h1.j_2.a,
                    lf.a_2.j0(
                        composer,
                        -109619704,
                        SettingsRowComposables(
                            first as CaloryApplication,
                            selectedColor,
                            second as FoodLogViewModel,
                            third as BaseActivity,
                            0
                        )
                    ),
                    composer,
                    3456,
                    3
                )
            }
            // Lazy list item with the color picker and the panel driven by the three states.
            else -> {
                val composer = composerArg as v1.m_2
                val changed = (changedArg as Number).toInt()
                if (changed and 0x51 == 16) {
                    val skipping = composer as v1.q_2
                    if (skipping.D()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The same 10f value sets the outer box's inset and is also passed to ColorPicker.
                val padding = 10f
                val boxModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, padding)
                val centerAlignment = h2.b_2.e
                val pickerColor = selectedColor
                // These casts are unchecked, so a state of another type fails only later, when its
                // value is read as a Number.
                val color = first as MutableState<Any?>
                val level = second as MutableState<Any?>
                val stroke = third as MutableState<Any?>
                val composerImpl = composer as v1.q_2
                // The branch emits a single centered box node. The one d4.c_2.t call at the end
                // closes it.
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = h1.p_2.c(centerAlignment, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKey = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val boxContent = androidx.compose.ui.layout.a_2.g(boxModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, boxPolicy, c3.k_2.e)
                x7.f_2.t(composerImpl, boxLocals, c3.k_2.d)
                val keySetter = c3.k_2.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
                    d4.c_2.r(boxKey, composerImpl, boxKey, keySetter)
                }
                d4.c_2.s(composerImpl, boxContent, composerImpl, number, 2058660585)
                val pickerModifier = androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                    1.0f
                )
                composerImpl.startReplaceableGroup(1178011682)
                // The StateUpdateLambda is created only when M() returns the androidx.compose.runtime.Composer.Empty marker.
                // After that it is stored with i0, so later calls reuse the same instance instead
                // of allocating a new handler.
                var rememberedPick = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedPick == empty) {
                    // The handler captures the color state passed at first composition. Because
                    // the instance is remembered, later passes with a different color state keep
                    // writing to the first one.
                    rememberedPick = StateUpdateLambda(color, 1)
                    composerImpl.updateRememberedValue(rememberedPick)
                }
                val onColorPicked = rememberedPick as (Any?) -> Unit
                composerImpl.endReplaceableGroup()
                // ColorPicker receives selectedColor as its initial color, and it reports picks
                // through the remembered handler into the color state.
                ColorPickerUtils.ColorPicker(pickerColor, pickerModifier, padding, onColorPicked, composerImpl, 3504, 0)
                val panelModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.h(modifierCompanion, 200f),
                    20f
                )
                // Each state must hold a Number, or the cast throws. Reading the values here
                // during composition makes a later change of any of the three states recompose
                // this block.
                val colorValue = (color.value as Number).toFloat()
                val levelValue = (level.value as Number).toFloat()
                val strokeValue = (stroke.value as Number).toFloat()
                val panelSpacing = 8f
                composerImpl.startReplaceableGroup(1178012140)
                // The second handler follows the same remember pattern under its own group key. It
                // keeps the level and stroke states captured at first composition, for the same
                // reason as the color handler.
                var rememberedChange = composerImpl.rememberedValue()
                if (rememberedChange == empty) {
                    rememberedChange = ComposeLambdaAdapter(15, level, stroke)
                    composerImpl.updateRememberedValue(rememberedChange)
                }
                val onPanelChange = rememberedChange as (Any?, Any?) -> Unit
                composerImpl.endReplaceableGroup()
                // ColorPanel gets the three current values and an 8f spacing. Its two-argument
                // changes go through ComposeLambdaAdapter into the level and stroke states.
                CoroutineLauncher.ColorPanel(panelModifier, colorValue, levelValue, strokeValue, panelSpacing, onPanelChange, composerImpl, 221190, 0)
                d4.c_2.t(composerImpl, false, true, false, false)
            }
        }
    }
}
