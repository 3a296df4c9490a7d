package app.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.analytics2.BodyStatusEvent
import app.calory.util.CaloryUtils
import app.fasting.iconResId
import app.ui2.CaloryTextStyles
import app.util.CoroutineUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import model.FastingStage

// What the fasting panel (FastingProgressPanel) reads of a body state and its timer row.

/** The body state's name as the panel shows it. */
fun BodyStatusEvent.title(): String = FastingStage.of(this).title

/** The name of the body state's icon among the drawables ([iconResId]). */
fun BodyStatusEvent.iconName(): String = CaloryApplication.getAppInstance().resources.getResourceEntryName(iconResId())

/** The running fast's time so far (the view model's timer), "HH:MM:SS" in black bold at [size]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CoroutineUtils.FastingTimer(viewModel: FastingViewModel3, application: CaloryApplication, size: Int, composer: Composer,
                                changed: Int, defaults: Int) = (@Composable {
    val timer = viewModel.timer.value
    CaloryTextStyles.CaloryText(
        String.format("%02d:%02d:%02d", timer.hours, timer.minutes, timer.seconds), Modifier, size,
        colorResource(R.color.color_black).value.toLong(), 3, typeface = CaloryUtils.getBoldTypeface(application)
    )
} as (Composer, Int) -> Unit)(composer, 0)

/** The runtime's end(isNode), which the panel calls to close what it opened: the node's group with [isNode], else a group. */
fun Composer.endReplaceGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
