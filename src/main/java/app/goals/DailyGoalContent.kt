/*
 * Lays out three rows in the caller's column, split by dividers: the goal field, the tracked
 * switch and the colour row. Each control shows a view-model state (searchText, searchActive or
 * nameText) and reports changes through a setter. What is shown therefore changes only when a
 * setter writes that state back.
 */
package app.goals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calory.util.CaloryUtils
import app.color.ColorFieldSetter
import app.color.ToggleStateSetter
import app.macro2.MainViewModel
import app.ui2.CaloryTextStyles
import app.util.Utils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.macro.getMacroTypeTitle
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.MacroType

/**
 * The macro editor's daily-goal card (MacroDetailContent): the goal in the macro's unit (edits go through
 * ColorFieldSetter 0, digits and dots only), whether the macro is tracked (ColorFieldSetter 1) and its colour, whose
 * swatch opens the colour picker (ToggleStateSetter 0); switch and field follow the theme colour [themeColor].
 */
class DailyGoalContent(
    private val viewModel: MainViewModel,
    private val application: CaloryApplication,
    private val activity: BaseActivity,
    private val macro: MacroObject,
    private val themeColor: Long,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * The composable lambda is called as a function of the composer and changed flags, so the rows
     * are emitted in the composer of the column that runs this content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (@Composable { Rows() } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Rows() {
        // themeColor carries Color's packed 64-bit value as a Long. toULong keeps the bits, the
        // reverse of the color.value.toLong() packing in Label.
        val theme = Color(themeColor.toULong())
        val textColor = colorResource(R.color.color_black)
        val font = Utils.appFont(application)
        // Shared by all three rows: full width, with 16dp at the sides and 12dp above and below.
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
        Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            // The weighted label takes the free width, which pushes the field and the unit to the
            // end of the row.
            Label(CaloryUtils.getMacroTypeTitle(macro.macroType, application), textColor, Modifier.weight(1f))
            val onGoal = ColorFieldSetter(viewModel, 0)
            // The text comes only from searchText, so an edit that onGoal does not store leaves
            // the field as it was.
            BasicTextField(
                viewModel.searchText.value, { onGoal(it) }, Modifier.width(100.dp),
                textStyle = TextStyle(theme, 16.sp, fontFamily = FontFamily(font), textAlign = TextAlign.End),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true
            )
            Spacer(Modifier.width(6.dp))
            Label(MacroType.unitLabel(macro.macroType), textColor)
        }
        // Inset 16dp to line up with the rows' side padding.
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Label(stringResource(R.string.str_enabled), textColor, Modifier.weight(1f))
            val onEnabled = ColorFieldSetter(viewModel, 1)
            // Checked follows searchActive, so a toggle shows only once onEnabled stores it; the
            // checked track takes the theme colour.
            Switch(
                viewModel.searchActive.value, { onEnabled(it) },
                colors = SwitchDefaults.colors(checkedTrackColor = theme)
            )
        }
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        val openPicker = ToggleStateSetter(viewModel, 0)
        // clickable comes before the padding, so a tap anywhere in the padded row opens the
        // picker.
        Row(Modifier.clickable { openPicker() }.then(rowModifier), verticalAlignment = Alignment.CenterVertically) {
            Label(stringResource(R.string.str_color), textColor, Modifier.weight(1f))
            // nameText must hold text that parseColor accepts, such as "#RRGGBB"; other text makes
            // it throw.
            val swatch = Color(android.graphics.Color.parseColor(viewModel.nameText.value))
            // A 28dp circle filled with the colour and outlined in the text colour at 20% alpha.
            Spacer(Modifier.size(28.dp).background(swatch, CircleShape).border(1.dp, textColor.copy(alpha = 0.2f), CircleShape))
        }
    }

    @Composable
    private fun Label(text: String, color: Color, modifier: Modifier = Modifier) {
        // The colour is passed as its packed value read as a Long, the same form as themeColor, at
        // size 16.
        CaloryTextStyles.CaloryText(text, modifier, 16, color.value.toLong(), typeface = Utils.appFont(application))
    }
}
