package app.fasting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import components.AppText
import fasting.BodyStatusDataModel
import fasting.FastingViewModel2
import model.FastingStage
import utils.AppUtils

/** The body-status card's names for a status row's fields: its stage, whether it is the current one, whether it is open. */
val BodyStatusDataModel.stage: FastingStage get() = FastingStage.of(bodyStatus)

val BodyStatusDataModel.isCurrent: Boolean get() = isSelectedBg

val BodyStatusDataModel.isExpanded: Boolean get() = isMoreDetails

/** Whether a fast runs. */
val FastingViewModel2.isFastingActive: MutableState<Boolean> get() = isFasting

/** An open body-status card's details: what happens in the body at that stage. */
@Composable
fun BodyStatusDetails(stage: FastingStage, appData: CaloryApplication) {
    val details = when (stage) {
        FastingStage.FED_STATE -> R.string.str_fed_state_more_details
        FastingStage.TRANSITION -> R.string.str_transition_more_details
        FastingStage.EARLY_FASTING -> R.string.str_early_fasting_more_details
        FastingStage.GLYCOGEN -> R.string.str_glycogen_more_details
        FastingStage.KETOSIS -> R.string.str_ketosis_more_details
        FastingStage.FAT_ADAPTATION -> R.string.str_fat_adotion_more_details
        FastingStage.DEEP_KETOSIS -> R.string.str_deep_ketosis_more_details
        FastingStage.ENHANCED_FAT -> R.string.str_enhanded_fat_more_details
        FastingStage.ADVANCED_KETOSIS -> R.string.str_advanced_ketosis_more_details
        FastingStage.PEAK_KETOSIS -> R.string.str_peak_ketosis_more_details
        FastingStage.EXTENDED_FASTING -> R.string.str_extended_fasting_more_details
    }
    AppText(
        text = stringResource(details),
        fontSize = if (appData.isTablet()) 18 else 14,
        color = colorResource(R.color.detailTextColor),
        fontFamily = AppUtils.bodyFont(appData)
    )
}
