package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.ralvotia.calory.utils.CaloryApplication
import widgets.HoursBlock

/** The fasting plan rows' pieces under the merged helper's name that their restart lambdas (app.draw) call. */
object Base642 {
    /** A plan's fasting ([isFasting]) or eating [hours] with their icon in [tint] (packed): widgets.HoursBlock. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun TimerRow(hours: Int, isFasting: Boolean, app: CaloryApplication, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { HoursBlock(hours, isFasting, app, Color(tint.toULong())) } as (Composer, Int) -> Unit)(composer, 0)
}
