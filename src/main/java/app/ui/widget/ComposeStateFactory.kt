package app.ui.widget

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.flow.ComposeCalls
import app.theme.ThemeColorHelper
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import utils.AppUtils

/** The settings cards' switch row and the applier check, for code that drives the composer by hand. */
object ComposeStateFactory {
    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier() = ComposeCalls.invalidApplier()

    /**
     * A setting's switch row: [label] and a switch in the theme colour showing [checked]; a change goes to
     * [onToggle]. [horizontal] and [vertical] are the row's paddings and [size] its text size; a set bit of
     * [defaults] (32, 64, 128) takes 16, 12 and 16 instead.
     */
    @JvmStatic
    fun switchRow(
        label: String, onToggle: Function1<*, *>, checked: Boolean, application: CaloryApplication, activity: Activity,
        horizontal: Int, vertical: Int, size: Int, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        val theme = Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2))
        Row(
            Modifier.fillMaxWidth().padding(
                horizontal = (if (defaults and 32 != 0) 16 else horizontal).dp,
                vertical = (if (defaults and 64 != 0) 12 else vertical).dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CaloryTextStyles.CaloryText(
                label, Modifier.weight(1f), if (defaults and 128 != 0) 16 else size,
                colorResource(R.color.color_black).value.toLong(), typeface = AppUtils.regularFont(application)
            )
            @Suppress("UNCHECKED_CAST")
            Switch(checked, { (onToggle as (Any?) -> Any?)(it) }, colors = SwitchDefaults.colors(checkedTrackColor = theme))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
