/*
 * Renders the weight header for Java callers, which hand in the Composer: weightHeader casts a
 * composable lambda to its compiled two-argument form and calls it, so Header runs inside the
 * caller's composition. Colours arrive as packed Long values and are rebuilt as Color before use.
 * The card's text comes from weightInfo's remaining weight and unit.
 */
package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.model.weight.ProgressViewModel
import app.model.weight.WeightInfoDataModel
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The weight screen's header: a bar with back, the title, add (the weight sheet) and the weight log, over a card
 * that tells how much weight is left to the goal (or that it is reached).
 */
object WeightHeaderKt {
    @JvmStatic
    fun weightHeader(
        backgroundColor: Long, accentColor: Long, application: CaloryApplication, onBack: Function0<*>, onAdd: Function0<*>,
        onOpenLog: Function0<*>, title: String, weightInfo: WeightInfoDataModel, viewModel: ProgressViewModel,
        composer: Composer, changed: Int
    ) = composer.call { Header(backgroundColor, accentColor, application, onBack, onAdd, onOpenLog, title, weightInfo) }

    @Composable
    private fun Header(
        backgroundColor: Long, accentColor: Long, application: CaloryApplication, onBack: Function0<*>, onAdd: Function0<*>,
        onOpenLog: Function0<*>, title: String, weightInfo: WeightInfoDataModel
    ) {
        // Long to ULong keeps the same 64 bits, so a packed colour with its top bit set comes back
        // unchanged.
        val accent = Color(accentColor.toULong())
        // CaloryText takes its colour as a packed Long, so the resource colour is packed the same
        // way.
        val black = colorResource(R.color.color_black).value.toLong()
        Column(Modifier.fillMaxWidth().background(Color(backgroundColor.toULong()))) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.str_close), tint = accent) }
                // weight(1f) gives the title the width left after the three buttons, which pushes
                // add and log to the row's end.
                CaloryTextStyles.CaloryText(
                    title, Modifier.weight(1f), 20, black, 3, 1, typeface = CaloryUtils.getBoldTypeface(application)
                )
                IconButton(onClick = { onAdd() }) { Icon(Icons.Filled.Add, stringResource(R.string.str_add), tint = accent) }
                IconButton(onClick = { onOpenLog() }) { Icon(Icons.Filled.DateRange, null, tint = accent) }
            }
            // The first padding insets the card from the screen edges; the background is drawn
            // inside it, and the second padding insets the text within the card.
            Column(
                Modifier.fillMaxWidth().padding(16.dp)
                    .background(accent.copy(alpha = 0.1f), RoundedCornerShape(16.dp)).padding(16.dp)
            ) {
                val remaining = weightInfo.remainingWeight
                // A null or non-positive remaining weight counts as reached: 0.0 shows the
                // congratulation, while 3.2 shows the formatted 3.2, the unit and the message,
                // joined by spaces.
                val goalText = if (remaining != null && remaining > 0.0) {
                    AppStore.formatWeight(remaining, application, false) + " " + weightInfo.weightUnit + " " +
                        stringResource(R.string.str_more_to_achieve_your_goal)
                } else {
                    stringResource(R.string.str_congrats_you_achieved_your_goal)
                }
                CaloryTextStyles.CaloryText(goalText, Modifier, 17, black, typeface = CaloryUtils.getMediumFont(application))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
