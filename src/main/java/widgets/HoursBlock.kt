/*
 * Draws one row of a fasting plan's summary: an icon that tells fasting hours from eating hours, a
 * spacer, and the hour count as text.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import components.AppText
import ui.HorizontalSpacer
import utils.AppUtils

/** A plan's fasting ([isFasting]) or eating hours: the filled or open fasting icon in [tint] and the hours. */
@Composable
fun HoursBlock(hours: Int, isFasting: Boolean, app: CaloryApplication, tint: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A 12dp icon with no content description, so accessibility services skip it; only the
        // icon takes the tint.
        Image(
            painterResource(if (isFasting) R.drawable.ic_fast_select else R.drawable.ic_fast_not_select),
            null,
            Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(tint)
        )
        HorizontalSpacer(4)
        // The hours show with an h suffix, so 16 becomes 16h, in the detail text colour and
        // regular font rather than the tint.
        AppText(
            text = "${hours}h",
            fontSize = 14,
            color = colorResource(R.color.detailTextColor),
            fontFamily = AppUtils.regularFont(app)
        )
    }
}
