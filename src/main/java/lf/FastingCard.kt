package lf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.calory.R
import fasting.FastingViewModel3
import kotlinx.coroutines.delay

/**
 * The home page's fasting card: the fast that runs (its time and share of the plan) or, with none running, the way
 * to start one; with [showPlan] the plan too. A tap runs [onClick] (the fasting screen opens).
 */
@Composable
fun FastingCard(viewModel: FastingViewModel3, modifier: Modifier, onClick: () -> Unit, showPlan: Boolean) {
    val fasting = viewModel.isFasting()
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text(
                stringResource(if (fasting) R.string.str_fasting else R.string.str_start_fasting),
                fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
            if (showPlan) {
                Text(stringResource(R.string.str_fasting_plan) + " " + viewModel.formatPlanLabel(false), fontSize = 14.sp)
            }
            if (fasting) {
                val timer = viewModel.timer.value
                Text(String.format("%02d:%02d:%02d", timer.hours, timer.minutes, timer.seconds), fontSize = 22.sp)
                LinearProgressIndicator(
                    progress = { viewModel.getProgress().toFloat().coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp)
                )
            }
        }
    }
}

/** The fasting card and its timer as hand-driven composers call them (the composer passed along). */
object FastingCards {
    /** [FastingCard]; bit 32 of [defaults] leaves [showPlan] at its default, false. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun card(
        viewModel: FastingViewModel3, modifier: Modifier?, onClick: Function0<*>, showPlan: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            FastingCard(viewModel, modifier ?: Modifier, { onClick.invoke() }, defaults and 32 == 0 && showPlan)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** While the card shows, the running fast's time and progress are refreshed every second. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun refreshEffect(viewModel: FastingViewModel3, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(viewModel) {
                while (true) {
                    delay(1000L)
                    viewModel.refreshProgress()
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
