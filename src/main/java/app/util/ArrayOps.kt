package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import app.theme.ThemeColorHelper
import app.ui2.SelectionSurfaceContent
import com.ralvotia.calory.activity.BaseActivity

/** Compose pieces of the fasting plan's days/hours popup, on a hand-driven composer. */
object ArrayOps {
    /**
     * One option of the popup's list: [value] days or hours (as [isDays] says), in [color] and the
     * semibold face when it is the [selected] one, else in black; a tap hands [value] to [onSelect].
     */
    @JvmStatic
    fun OptionItem(value: Int, selected: Int, onSelect: Function1<*, *>, color: Long, application: CaloryApplication,
                   isDays: Boolean, composer: Composer, changed: Int) = composer.call {
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Int) -> Any?
        val isSelected = value == selected
        CaloryTextStyles.CaloryText(
            "$value " + (if (isDays) "Days" else "Hours"),
            Modifier.fillMaxWidth().clickable { select(value) }.padding(horizontal = 20.dp, vertical = 10.dp),
            16,
            if (isSelected) color else colorResource(R.color.color_black).value.toLong(),
            maxLines = 1,
            typeface = if (isSelected) CaloryUtils.loadSemiBoldTypeface(application) else CaloryUtils.getRegularFont(application)
        )
    }

    /**
     * The days/hours popup while [visible]: a dialog over [activity] holding the titled list of [items] (days when
     * [isDays]) in the theme colour, the first one picked at first; its confirm button hands the picked value to
     * [onSelect], its cancel label and a tap outside run [onDismiss].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ScreenContent(activity: BaseActivity, isDays: Boolean, onDismiss: () -> Unit, onSelect: (Int) -> Unit, items: List<Int>,
                      application: CaloryApplication, visible: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            if (visible) {
                val picked = remember { mutableStateOf(0) }
                val theme = Color(ThemeColorHelper.getThemeColorDefault(activity)).value.toLong()
                Dialog(onDismissRequest = onDismiss) {
                    SelectionSurfaceContent(Color.White.value.toLong(), isDays, application, items, picked, theme, onDismiss, onSelect)(
                        currentComposer, 0
                    )
                }
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
