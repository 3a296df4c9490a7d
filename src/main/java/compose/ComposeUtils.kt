package compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.AnalyticsTracker
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import components.AppText
import fasting.FastingViewModel3
import java.util.Date
import utils.AppUtils
import androidx.compose.runtime.internal.ComposableLambda
import app.coroutine.CoroutineUtils

/** Compose helpers that the fasting screens of another version call with the composer they are handed. */
object ComposeUtils {
    /** The colour "#RRGGBB" (or "#AARRGGBB") as Compose's packed colour value. */
    @JvmStatic
    fun parseColor(code: String): Long = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(code)).value.toLong()

    /** The composable lambda remembered under [key]. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        CoroutineUtils.composableLambda(composer, key, block)

    /** A gap [width] dp wide. */
    @JvmStatic
    fun horizontalSpacer(width: Int, composer: Composer, changed: Int) = CoroutineUtils.spacer(width, composer, changed)

    /** The drawable [id] as an icon [size] dp square, tinted with [tint]. */
    @JvmStatic
    fun iconImage(id: Int, size: Int, tint: Long, composer: Composer) = CoroutineUtils.tintedIcon(id, size, tint, composer)

    /**
     * A fast's summary from [startTime] to [endTime] (now while the view model's fast runs): the time fasted, its
     * share of the goal of [limit] milliseconds as a bar in the theme colour, and the start and end, each its day
     * and time.
     */
    @JvmStatic
    fun renderScreen(
        viewModel: FastingViewModel3, activity: BaseActivity, startTime: Long, endTime: Long, limit: Long,
        app: CaloryApplication, composer: Composer, changed: Int
    ) = composer.call {
        val end = if (viewModel.isFasting()) System.currentTimeMillis() else endTime
        val elapsed = (end - startTime).coerceAtLeast(0L)
        val theme = Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2))
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            AppText(stringResource(R.string.str_fasting_duration), fontSize = 16, color = colorResource(R.color.dark_grey_text),
                fontFamily = AppUtils.regularFont(app))
            AppText(AnalyticsTracker.formatDuration(elapsed / 1000), fontSize = 36, color = colorResource(R.color.color_black),
                fontFamily = AppUtils.boldFont(app))
            if (limit > 0) {
                LinearProgressIndicator(
                    progress = { (elapsed.toFloat() / limit).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), color = theme
                )
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TimeLabel(stringResource(R.string.str_start), Date(startTime), activity, app)
                TimeLabel(stringResource(R.string.str_end), Date(end), activity, app)
            }
        }
    }

    @Composable
    private fun TimeLabel(label: String, date: Date, activity: BaseActivity, app: CaloryApplication) {
        Column {
            AppText(label, fontSize = 14, color = colorResource(R.color.dark_grey_text), fontFamily = AppUtils.regularFont(app))
            AppText("${AnalyticsTracker.formatDay(date)}, ${AnalyticsTracker.formatTime(activity, date)}", fontSize = 15,
                color = colorResource(R.color.color_black), fontFamily = AppUtils.semiBoldFont(app))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
