package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import components.AppText
import fasting.FastingViewModel3
import fasting.refreshFastingCoroutine
import kotlinx.coroutines.launch
import utils.AppUtils

/** The fasting card's timer and action, for code that drives the composer by hand. */
object CoroutineUtils {
    /** The composable lambda remembered under [key]. */
    @JvmStatic
    fun rememberLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        app.coroutine.CoroutineUtils.composableLambda(composer, key, block)

    /** A gap [width] dp wide. */
    @JvmStatic
    fun spacer(width: Int, composer: Composer, changed: Int) = composer.call { Spacer(Modifier.width(width.dp)) }

    /**
     * The fast's state: while one runs, the time so far ("HH:MM:SS", in [color]) over the plan's fasting hours;
     * otherwise the plan's fasting and eating hours. [activity] is the screen's.
     */
    @JvmStatic
    fun renderTimerStatus(app: CaloryApplication, color: Long, viewModel: FastingViewModel3, activity: BaseActivity, composer: Composer, changed: Int) =
        composer.call {
            val hours = viewModel.selectedPlan.value.hours
            Column(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                if (viewModel.isFasting()) {
                    val timer = viewModel.timer.value
                    AppText(String.format("%02d:%02d:%02d", timer.hours, timer.minutes, timer.seconds), fontSize = 36,
                        color = Color(color.toULong()), fontFamily = AppUtils.boldFont(app))
                    AppText("${hours.fastingHours.toInt()}h", fontSize = 16, color = colorResource(R.color.dark_grey_text),
                        fontFamily = AppUtils.regularFont(app))
                } else {
                    AppText("${hours.fastingHours.toInt()}-${hours.eatingHours.toInt()}", fontSize = 36,
                        color = colorResource(R.color.color_black), fontFamily = AppUtils.boldFont(app))
                }
            }
        }

    /**
     * The start or end button in [color]: a tap starts a fast from the view model's start and plan, or ends the
     * running one, then reads the fasting state again.
     */
    @JvmStatic
    fun renderFastingAction(app: CaloryApplication, color: Long, viewModel: FastingViewModel3, activity: BaseActivity, composer: Composer, changed: Int) =
        composer.call {
            AppText(
                stringResource(if (viewModel.isFasting()) R.string.str_end_fasting else R.string.str_start_fasting),
                Modifier.fillMaxWidth().padding(vertical = 8.dp).clip(RoundedCornerShape(25.dp)).background(Color(color.toULong()))
                    .clickable {
                        viewModel.viewModelScope.launch { refreshFastingCoroutine(this, viewModel) { viewModel.refreshFastingState() } }
                    }
                    .padding(vertical = 14.dp),
                fontSize = 16, color = Color.White, textAlign = TextAlign.Center, fontFamily = AppUtils.semiBoldFont(app)
            )
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
