package app.draw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.weight.ProgressViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import mivaro.WeightLogScreens

/**
 * A weight log's card in its swipe box (the content that [SwipeDismissContent] and [LogItemContent]
 * call as lf.a_2.W); [color] is the card's packed colour.
 */
@Suppress("UNUSED_PARAMETER")
fun lf.a_2.W(
    modifier: Modifier, activity: BaseActivity, color: Long, item: WeightLog, application: CaloryApplication,
    viewModel: ProgressViewModel, composer: Composer, changed: Int
) = WeightLogScreens.WeightLogEntry(modifier, activity, application, color, item, composer, changed)
