package app.fasting

import android.app.Activity
import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calory.util.CaloryUtils
import app.color.ColorFieldSetter
import app.macro2.MainViewModel
import com.ralvotia.calory.jetpack.activity.macro.getMacroTypeTitle
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import composeutil.unchecked
import fasting.FastingViewModel3
import g0.d_2
import unnamed.MacroType
import utils.AppUtils

/** Whether the macro is tracked, as the macro settings column reads it (the editor's switch state). */
internal val MainViewModel.isActive: MutableState<Boolean> get() = searchActive

/** Whether a fast runs, as the start-time card asks it. */
internal fun FastingViewModel3.isStarted(): Boolean = isFasting()

/** The title font ([AppUtils.titleFont]). */
internal fun CaloryUtils.Companion.titleFont(app: CaloryApplication): Typeface = AppUtils.titleFont(app)

/** The font of a card's detail line ([AppUtils.regularFont]). */
internal fun CaloryUtils.Companion.detailFont(app: CaloryApplication): Typeface = AppUtils.regularFont(app)

/**
 * [d_2.n] as the macro settings column calls it, with its defaults: a set bit of [mask] takes that parameter's
 * default (1 the size: the box fills the width and wraps its content, 2 no padding, 4 the shape: a rectangle).
 */
internal fun d_2.n(size: Float, padding: Int, shape: Shape?, content: Any, composer: Composer, changed: Int, mask: Int) =
    composer.callComposable {
        val body = content.unchecked<@Composable BoxScope.() -> Unit>()
        var modifier: Modifier = Modifier.padding((if (mask and 2 != 0) 0 else padding).dp)
        modifier = if (mask and 1 != 0) modifier.fillMaxWidth() else modifier.size(size.dp)
        Box(modifier.clip(if (mask and 4 != 0 || shape == null) RectangleShape else shape), contentAlignment = Alignment.Center) { body() }
    }

/** A setting's switch row ([app.ui.widget.ComposeStateFactory.switchRow]). */
internal fun d_2.r(
    label: String, onToggle: Function1<*, *>, checked: Boolean, application: CaloryApplication, activity: Activity,
    horizontal: Int, vertical: Int, size: Int, composer: Composer, changed: Int, mask: Int
) = app.ui.widget.ComposeStateFactory.switchRow(label, onToggle, checked, application, activity, horizontal, vertical, size, composer, changed, mask)

/**
 * The macro settings column's header ([kind] 2): the macro's name and its goal, edited in place (the goal goes
 * to the view model's goal text, as the macro editor keeps it), with the goal's unit.
 */
class MacroHeaderContent(
    private val viewModel: MainViewModel,
    private val application: CaloryApplication,
    private val macro: MacroObject,
    private val kind: Int
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.callComposable {
        val black = colorResource(R.color.color_black)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            CaloryTextStyles.CaloryText(
                CaloryUtils.getMacroTypeTitle(macro.macroType, application), Modifier.weight(1f), 16, black.value.toLong(),
                typeface = AppUtils.semiBoldFont(application)
            )
            val onGoal = ColorFieldSetter(viewModel, 0)
            BasicTextField(
                viewModel.searchText.value, { onGoal(it) }, Modifier.width(100.dp),
                textStyle = TextStyle(black, 16.sp, fontFamily = FontFamily(AppUtils.regularFont(application)), textAlign = TextAlign.End),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true
            )
            Spacer(Modifier.width(6.dp))
            CaloryTextStyles.CaloryText(MacroType.unitLabel(macro.macroType), Modifier, 16, black.value.toLong(),
                typeface = AppUtils.regularFont(application))
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> Composer.callComposable(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
