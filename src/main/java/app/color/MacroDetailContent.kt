/*
 * Builds the macro detail screen on a Compose composer. A full-size box is painted with the theme
 * background, and inside it a column holds a daily-goals heading, a DailyGoalContent card, spacing
 * and a note chosen by the macro's type. Both layouts are opened by hand on the composer, each
 * with a node that is created on first composition and reused afterwards. When showDialog is set,
 * a ColorPickerDialog follows the box and reports back to the view model through ColorFieldSetter
 * and ToggleStateSetter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.color

import android.graphics.Color

import androidx.compose.foundation.layout.PaddingValues as k0_2

import c3.k_2

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy

import h2.n_2

import kotlin.jvm.internal.Lambda

import graphics.canvas.h0_2

import app.flow.e2_2
import androidx.compose.runtime.Composer as m_2

import x7.f_2

import app.goals.DailyGoalContent
import app.macro2.MainViewModel
import app.picker.ColorPickerDialog
import app.ui2.CaloryText.text as MacroEmotionalText
import app.util.Utils

/**
 * textColor colors the heading, and backgroundColor goes to both DailyGoalContent and the color
 * picker. macro supplies the card's data and also the macroType that picks the note.
 */
class MacroDetailContent(
    val activity: BaseActivity, val showDialog:Boolean, val backgroundColor:Long, val textColor:Long,
    val application: CaloryApplication, val viewModel: MainViewModel, val macro: MacroObject, ) : Lambda<Any?>(3), qm.c_2<Any?, Any?, Any?, Any?> {
    /**
     * p1 must be PaddingValues and p2 the composer, or the casts throw ClassCastException. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as k0_2
        p2 as m_2

        val modifier = n_2.b
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        // The background comes from Color.parseColor on the theme's color string, which throws
        // IllegalArgumentException when the string is not a color Android can parse.
        val boxModifier = androidx.compose.foundation.a_2.e(fillMaxSize,
            androidx.compose.ui.graphics.a_2.b(Color.parseColor(ThemeModel.fetchBackgroundColorString(activity))),
            h0_2.a)
        val composer = p2 as v1.q_2

        // outer box filled with the theme background
        composer.startReplaceableGroup(733328855)
        val boxPolicy = rememberBoxMeasurePolicy(h2.b_2.a, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val nodeFactory = k_2.b
        val boxContent = androidx.compose.ui.layout.a_2.g(boxModifier)
        // Checked once here and reused for the column below, since both nodes go through the same
        // composer's applier.
        val validApplier = composer.applier is androidx.compose.runtime.Applier<*>
        if (!validApplier) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is created; on recomposition the node already at
        // this position is reused, so the calls below only update it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = k_2.e
        f_2.t(composer, boxPolicy, setPolicy)
        val setLocals = k_2.d
        f_2.t(composer, boxLocals, setLocals)
        val setKey = k_2.f
        // The composite key is written only on insertion or when it differs from the remembered
        // value, so recomposition does not rewrite an unchanged key.
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            d4.c_2.r(boxKey, composer, boxKey, setKey)
        }
        d4.c_2.p(0, boxContent, e2_2(composer), composer, 2058660585)

        // scrollable column inside the box
        val columnModifier = androidx.compose.foundation.a_2.m(
            androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)),
            androidx.compose.foundation.a_2.k(composer), false, 14)
        composer.startReplaceableGroup(-483455358)
        // The column is set up like the box, with the same node factory and setter values, so both
        // nodes follow one create-or-reuse path.
        val columnPolicy = columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = androidx.compose.ui.layout.a_2.g(columnModifier)
        if (!validApplier) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        f_2.t(composer, columnPolicy, setPolicy)
        f_2.t(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            d4.c_2.r(columnKey, composer, columnKey, setKey)
        }
        d4.c_2.p(0, columnContent, e2_2(composer), composer, 2058660585)

        g0.d_2.k(f_2.u(R.string.str_daily_goals, composer), 0, 0, textColor, application, composer, 32768, 6)
        lf.a_2.l(0.0f, 48, 5, 0L, composer, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
        g0.d_2.j(null, activity, 0, 0, 0, 0, 0, 0L,
            lf.a_2.j0(composer, -222355422, DailyGoalContent(viewModel, application, activity, macro, backgroundColor)),
            composer, 100663360, 253)
        lf.a_2.l(0.0f, 48, 5, 0L, composer, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
        lf.a_2.Q(10, composer, 6)
        val notePadding = androidx.compose.foundation.layout.a_2.o(modifier, 15)

        var note = "";

        // Types 0 to 8 and 12 to 16 each map to their own note string. Any other type, such as 9,
        // leaves note empty, so empty text is shown.
        when (macro.macroType) {
            0 -> note = application.getString(R.string.str_protenis_note)
            1 -> note = application.getString(R.string.str_carbohydrates_note)
            2 -> note = application.getString(R.string.str_fat_note)
            3 -> note = application.getString(R.string.str_sodium_note)
            4 -> note = application.getString(R.string.str_cholesterol_note)
            5 -> note = application.getString(R.string.str_fiber_note)
            6 -> note = application.getString(R.string.str_net_carbohydrates_note)
            7 -> note = application.getString(R.string.str_sugar_note)
            8 -> note = application.getString(R.string.str_caffeine_note)
            12 -> note = application.getString(R.string.str_potassium_note)
            13 -> note =  application.getString(R.string.str_iron_note)
            14 -> note = application.getString(R.string.str_vitamin_c_note)
            15 -> note = application.getString(R.string.str_vitamin_d_note)
            16 -> note =  application.getString(R.string.str_calcium_note)
        }
        MacroEmotionalText(note, notePadding, 15, j0.q_2.y(R.color.grayColor, composer), 0, 0,
            Utils.appFont(application), composer, 2097584, 48)
        d4.c_2.t(composer, false, true, false, false)
        d4.c_2.t(composer, false, true, false, false)

        // A picked color reaches ColorFieldSetter kind 2, which clears busy and writes the hex
        // string to nameText. The other callback is ToggleStateSetter kind 1, which only sets busy
        // to false.
        if(showDialog) {
            ColorPickerDialog(activity, ColorFieldSetter(viewModel, 2), ToggleStateSetter(viewModel, 1), backgroundColor, composer, 8)
        }
        return Unit
    }
}
