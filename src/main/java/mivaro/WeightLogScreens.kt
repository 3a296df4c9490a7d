package mivaro

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.Constants
import app.model.weight.ProgressViewModel
import app.model.weight.RemoveWeightLogJob
import app.theme2.ThemeColorsKt
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The weight log screen: every weight log, newest day first, each row swiped away to delete it.
 * [WeightLogContent] is the screen's body as WeightLogScreen composes it; [WeightLogRow] one log's
 * row under the day that WeightLogItem heads it with.
 */
object WeightLogScreens {
    /** How far (dp) a row is swiped before letting go deletes it. */
    private const val SWIPE_THRESHOLD = 100f

    @JvmStatic
    fun WeightLogContent(activity: BaseActivity, application: CaloryApplication, viewModel: ProgressViewModel, composer: Composer, changed: Int) =
        composer.call { Content(activity, application, viewModel) }

    @JvmStatic
    fun WeightLogRow(
        modifier: Modifier, activity: BaseActivity, application: CaloryApplication, color: Long, item: WeightLog,
        threshold: Float, viewModel: ProgressViewModel, composer: Composer, changed: Int
    ) = composer.call { Row(modifier, activity, application, color, item, threshold, viewModel) }

    /** One log's card alone, as the swipe box of a log row (app.draw.SwipeDismissContent) shows it. */
    @JvmStatic
    fun WeightLogEntry(
        modifier: Modifier, activity: BaseActivity, application: CaloryApplication, color: Long, item: WeightLog,
        composer: Composer, changed: Int
    ) = composer.call { Box(modifier) { Entry(activity, application, color, item) } }

    /** Loads and sorts the logs (WeightLogDelayTask), then shows them or the empty-list message. */
    @Composable
    private fun Content(activity: BaseActivity, application: CaloryApplication, viewModel: ProgressViewModel) {
        val loaded = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { WeightLogDelayTask(viewModel, loaded).run() }
        val cardColor = ThemeColorsKt.defaultBackgroundColor(application, activity)
        val textColor = colorResource(R.color.detailTextColor).value.toLong()
        Column(Modifier.fillMaxSize()) {
            AnimatedVisibility(loaded.value) {
                @Suppress("UNCHECKED_CAST")
                WeightLogListVisibility(viewModel.removedLogs as f2.u_2<WeightLog>, application, activity, cardColor, SWIPE_THRESHOLD, viewModel, textColor)
                    .invoke(this, currentComposer, 0)
            }
        }
    }

    /** One log: its weight and time on a card; swiped from the end, it goes and is deleted. */
    @Composable
    private fun Row(
        modifier: Modifier, activity: BaseActivity, application: CaloryApplication, color: Long, item: WeightLog,
        threshold: Float, viewModel: ProgressViewModel
    ) {
        val visible = remember { mutableStateOf(true) }
        val density = LocalDensity.current
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = {
                if (it == SwipeToDismissBoxValue.EndToStart) {
                    visible.value = false
                    true
                } else {
                    false
                }
            },
            positionalThreshold = { with(density) { threshold.dp.toPx() } }
        )
        AnimatedVisibility(visible.value, exit = shrinkVertically(spring()) + fadeOut()) {
            SwipeToDismissBox(
                dismissState,
                backgroundContent = {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.c(dismissState, Modifier, currentComposer, 0)
                },
                modifier = modifier,
                enableDismissFromStartToEnd = false
            ) {
                Entry(activity, application, color, item)
            }
        }
        LaunchedEffect(visible.value) {
            if (visible.value) return@LaunchedEffect
            // The row has gone: the log is archived for sync and the list drops it.
            delay(800L)
            withContext(Dispatchers.IO) { delete(item, application) }
            coroutines.CoroutineLauncher.launch(viewModel.viewModelScope, null, null, RemoveWeightLogJob(viewModel, item, null))
        }
    }

    /** The weight with its unit, and the time it was logged in the device's 12- or 24-hour form. */
    @Composable
    private fun Entry(activity: BaseActivity, application: CaloryApplication, color: Long, item: WeightLog) {
        Box(
            Modifier.fillMaxWidth()
                .background(Color(color.toULong()), RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column {
                val unit = AppStore.getWeightUnit(application) ?: ""
                CaloryTextStyles.CaloryText(
                    AppStore.formatWeight(item.weight, application, true) + " " + unit,
                    size = Math.round(util.CoroutineUtils.dimen(17, application)),
                    color = colorResource(R.color.color_black).value.toLong(),
                    typeface = CaloryUtils.getMediumFont(application)
                )
                val time = CaloryUtils.parseDateStringEEE(item.timestamp)
                CaloryTextStyles.CaloryText(
                    CaloryUtils.formatDate(if (DateFormat.is24HourFormat(activity)) "HH:mm" else "hh:mm a", time),
                    size = Math.round(util.CoroutineUtils.dimen(15, application)),
                    color = colorResource(R.color.detailTextColor).value.toLong(),
                    typeface = CaloryUtils.loadRegularTypeface(application)
                )
            }
        }
    }

    /** Archives [item] (kept for sync, out of every list) and removes its Health Connect record. */
    private fun delete(item: WeightLog, application: CaloryApplication) {
        item.isArchived = true
        item.isCloudKitSync = false
        item.isCloudKitUpdate = true
        item.lastUpdateDate = CaloryUtils.getCurrentDateTimeString()
        AppStore.updateWeightLog(Constants.defaultSpacing, item, application, true, 8)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
