package app.fasting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import cards.BodyStatusCards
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
    AppText(
        text = stringResource(BodyStatusCards.texts(stage.event).second),
        fontSize = if (appData.isTablet()) 18 else 14,
        color = colorResource(R.color.detailTextColor),
        fontFamily = AppUtils.bodyFont(appData)
    )
}
