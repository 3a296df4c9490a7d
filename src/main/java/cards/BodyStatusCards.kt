/*
 * Builds one card of the body-status timeline. BodyStatusCard takes a Composer and changed flags
 * and runs the composable StatusCard through the private Composer.call helper. StatusCard shows a
 * BodyStatusEvent row: its name, its length in hours, the time it begins and its description. It
 * reads the row's colour, the view model's isFasting flag and the row's isActive, isSelectedBg and
 * isMoreDetails flags. texts maps each state to its two string resources. The card only reports
 * taps through onStatusClick and onMoreDetailsClick; it never changes the row's flags itself.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics2.BodyStatusEvent
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import common.VerticalSpacer
import components.AppText
import fasting.BodyStatusDataModel
import fasting.FastingViewModel2
import java.text.DateFormat
import java.util.Date
import utils.AppUtils

/** The body-status timeline's cards (another version's status list). */
object BodyStatusCards {
    /**
     * One body state's card: its name and length, the clock time it begins for a fast started at [startTime]
     * (while a fast runs), and its description. The running state is tinted in its colour. A collapsed card ends
     * in the more-details link ([onMoreDetailsClick]); an opened one shows the details. A tap on the card hands
     * the row to [onStatusClick].
     */
    @JvmStatic
    fun BodyStatusCard(
        modifier: Modifier, item: BodyStatusDataModel, startTime: Long, app: CaloryApplication, viewModel: FastingViewModel2,
        onStatusClick: Function1<Any?, *>, onMoreDetailsClick: Function0<*>, composer: Composer, changed: Int
    ) = composer.call { StatusCard(modifier, item, startTime, app, viewModel, onStatusClick, onMoreDetailsClick) }

    /** [BodyStatusCard] as a composable. */
    @Composable
    fun StatusCard(
        modifier: Modifier, item: BodyStatusDataModel, startTime: Long, app: CaloryApplication, viewModel: FastingViewModel2,
        onStatusClick: Function1<Any?, *>, onMoreDetailsClick: Function0<*>
    ) {
        val status = item.bodyStatus
        // parseColor throws IllegalArgumentException for a code it cannot read, so colorCode must
        // give a form such as "#RRGGBB".
        val color = Color(android.graphics.Color.parseColor(status.colorCode()))
        val fasting = viewModel.isFasting.value
        val shape = RoundedCornerShape(16.dp)
        // Because && binds before ||, a row marked isSelectedBg is tinted at 20% alpha even when
        // no fast runs. An active row is tinted only while fasting. Every other row gets the plain
        // cell background.
        Column(
            modifier.fillMaxWidth().clip(shape)
                .background(if (fasting && item.isActive || item.isSelectedBg) color.copy(alpha = 0.2f) else colorResource(R.color.cell_background_color))
                .border(2.dp, color, shape)
                .clickable { onStatusClick(item) }
                .padding(16.dp)
        ) {
            // The regex puts a space between a lowercase letter and the capital after it, so
            // GlycogenBurn becomes "Glycogen Burn". The duration is in seconds and is cut down to
            // whole hours: 43200 gives "12h" and 5400 gives "1h".
            AppText(
                text = status.name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ") + " · ${(status.duration / 3600).toInt()}h",
                fontSize = if (app.isTablet()) 22 else 18, color = color, fontFamily = AppUtils.semiBoldFont(app)
            )
            // A startTime of 0 or less counts as no start, so the begin time is hidden.
            if (fasting && startTime > 0) {
                // A state begins at the start time plus the lengths of all states before it in the
                // enum's order. Those lengths are in seconds, so they are multiplied by 1000 to
                // get milliseconds. If the states before it total 14400 s, it begins 14,400,000 ms
                // after the start. The first entry sums nothing, so it begins at the start itself.
                val begins = startTime + (BodyStatusEvent.entries.takeWhile { it != status }.sumOf { it.duration } * 1000).toLong()
                // The short time style follows the device's default locale and time zone.
                AppText(
                    text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(begins)),
                    fontSize = 14, color = colorResource(R.color.dark_grey_text), fontFamily = AppUtils.regularFont(app)
                )
            }
            VerticalSpacer(5)
            AppText(
                text = stringResource(texts(status).first), fontSize = if (app.isTablet()) 18 else 14,
                color = colorResource(R.color.color_black), fontFamily = AppUtils.regularFont(app)
            )
            VerticalSpacer(5)
            // isMoreDetails swaps the link for the details text. Flipping that flag is up to
            // whoever handles onMoreDetailsClick.
            if (item.isMoreDetails) {
                AppText(
                    text = stringResource(texts(status).second), fontSize = if (app.isTablet()) 18 else 14,
                    color = colorResource(R.color.detailTextColor), fontFamily = AppUtils.regularFont(app)
                )
            } else {
                // The link has its own clickable inside the card's clickable. A tap on the link
                // therefore goes to onMoreDetailsClick, not to onStatusClick.
                AppText(
                    text = stringResource(R.string.str_more_details), fontSize = 14, color = color,
                    fontFamily = AppUtils.semiBoldFont(app), modifier = Modifier.clickable { onMoreDetailsClick() }
                )
            }
        }
    }

    /** The state's description and its details. */
    internal fun texts(status: BodyStatusEvent): Pair<Int, Int> = when (status) {
        // The when has no else branch. A new BodyStatusEvent entry will not compile until it is
        // given its two strings here.
        BodyStatusEvent.FedState -> R.string.str_fed_state_description to R.string.str_fed_state_more_details
        BodyStatusEvent.TransitionPhase -> R.string.str_transition_description to R.string.str_transition_more_details
        BodyStatusEvent.EarlyFasting -> R.string.str_early_fasting_description to R.string.str_early_fasting_more_details
        BodyStatusEvent.GlycogenBurn -> R.string.str_glycogen_description to R.string.str_glycogen_more_details
        BodyStatusEvent.KetosisStarts -> R.string.str_ketosis_description to R.string.str_ketosis_more_details
        BodyStatusEvent.FatAdoption -> R.string.str_fat_adpotion_description to R.string.str_fat_adotion_more_details
        BodyStatusEvent.DeepKetosis -> R.string.str_deep_ketosis_description to R.string.str_deep_ketosis_more_details
        BodyStatusEvent.EnhancedFatBurning -> R.string.str_enhancedfat_description to R.string.str_enhanded_fat_more_details
        BodyStatusEvent.AdvancedKetosis -> R.string.str_advanced_ketosis_description to R.string.str_advanced_ketosis_more_details
        BodyStatusEvent.PeakKetosis -> R.string.str_peak_ketosis_description to R.string.str_peak_ketosis_more_details
        BodyStatusEvent.ExtendedFasting -> R.string.str_extended_fasting_description to R.string.str_extended_fasting_more_details
    }

    /**
     * Casts the composable lambda to its (Composer, Int) form and calls it with 0 as its changed
     * flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
