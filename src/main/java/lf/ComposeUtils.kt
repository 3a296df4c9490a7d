package lf

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.unit.dp
import app.analytics2.BodyStatusEvent
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3

/** The fasting screen's header, composable lambdas and gaps, for code that passes the composer itself. */
object ComposeUtils {
    /** The composable lambda remembered under [key] ([a_2.j0]). */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = a_2.j0(composer, key, block)

    /** A gap of [width] dp in a row. */
    @JvmStatic
    fun horizontalSpacer(width: Int, composer: Composer, changed: Int) = composer.call { Spacer(Modifier.width(width.dp)) }

    /**
     * The header: "Fasting" with the plan (e.g. 16-8) and, while a fast runs, the body's state as a
     * dot in its colour; a tap on it hands that state to [onStatusClick] (the body-status screen).
     */
    @JvmStatic
    fun fastingHeader(
        viewModel: FastingViewModel3, application: CaloryApplication, activity: FastingActivity,
        onStatusClick: Function1<Any?, *>, composer: Composer, changed: Int
    ) = composer.call {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            CaloryTextStyles.CaloryText(
                stringResource(R.string.str_fasting) + "  " + viewModel.formatPlanLabel(viewModel.isFasting()),
                Modifier.weight(1f), 22, colorResource(R.color.color_black).value.toLong(),
                typeface = CaloryUtils.getBoldTypeface(application)
            )
            if (viewModel.isFasting.value) {
                val status = currentStatus(viewModel.elapsedSeconds)
                Box(
                    Modifier.size(28.dp).clip(CircleShape)
                        .background(Color(android.graphics.Color.parseColor(status.colorCode())), RoundedCornerShape(14.dp))
                        .clickable { onStatusClick(status) }
                )
            }
        }
    }

    /** The state the body is in after [elapsedSeconds] of fasting: each state follows the one before for its length. */
    private fun currentStatus(elapsedSeconds: Double): BodyStatusEvent {
        var end = 0.0
        for (status in BodyStatusEvent.values()) {
            end += status.duration
            if (elapsedSeconds < end) return status
        }
        return BodyStatusEvent.values().last()
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
