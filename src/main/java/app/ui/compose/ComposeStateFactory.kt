package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.theme.ThemeColorHelper
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** A settings screen's switch row, by the name that its restart lambda (app.ui2.ActivityTextLambda) calls. */
object ComposeStateFactory {
    /**
     * [label] beside a switch that shows [checked] and hands the new value to [onCheckedChange], in the screen's
     * theme colour; the row is at least [height] dp high with [width] dp at its sides.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ToggleSettingRow(
        label: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean, app: CaloryApplication, activity: BaseActivity,
        requestCode: Int, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int,
    ) = composer.drive {
        val theme = Color(ThemeColorHelper.getThemeColorDefault(activity))
        Row(Modifier.fillMaxWidth().heightIn(min = height.dp).padding(horizontal = width.dp), verticalAlignment = Alignment.CenterVertically) {
            CaloryTextStyles.CaloryText(label, Modifier.weight(1f), 16, colorResource(R.color.color_black).value.toLong(),
                typeface = CaloryUtils.getMediumFont(app))
            Switch(checked, onCheckedChange, colors = SwitchDefaults.colors(checkedTrackColor = theme))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.drive(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
