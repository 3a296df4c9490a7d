package app.plans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics2.FastingPlan
import app.billing.BillingUtils
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication
import components.AppIcon
import components.AppText
import fasting.FastingPlanViewModel2
import java.text.DateFormat
import java.util.Date
import screens.FastingScreenContents
import utils.AppUtils

/** The rows of another version's fasting plan list. */
object FastingPlanRows {
    /**
     * One plan's row: its name and its fasting-eating hours (the custom plan's invitation instead), a lock while
     * the plan needs premium, else a check on the plan [viewModel] holds, with the fast's window ([startMillis] to
     * [endMillis]) under it when one is set. A tap on an open plan runs [onClick].
     */
    @JvmStatic
    fun planRow(
        host: FastingPlanListActivity, plan: FastingPlan, app: CaloryApplication, viewModel: FastingPlanViewModel2,
        startMillis: Long, onClick: () -> Unit, endMillis: Long, composer: Composer, changed: Int
    ) = composer.call {
        PlanRow(plan, app, viewModel, startMillis, endMillis, onClick,
            Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, host, 2)), Color.Transparent)
    }

    /** [planRow]'s row, with the check and lock in [primary] on [background]. */
    @Composable
    fun PlanRow(
        plan: FastingPlan, app: CaloryApplication, viewModel: FastingPlanViewModel2, startMillis: Long, endMillis: Long,
        onClick: () -> Unit, primary: Color, background: Color
    ) {
        val locked = !BillingUtils.isPremium(app) && plan != FastingPlan.Plan_16_8
        val selected = viewModel.selectedPlan.value == plan
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(16.dp)).background(background)
                .clickable { if (!locked) onClick() }.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.fillMaxWidth(0.85f)) {
                AppText(text = stringResource(FastingScreenContents.planNameOf(plan)), fontSize = 16, color = colorResource(R.color.color_black),
                    fontFamily = AppUtils.semiBoldFont(app))
                val custom = plan == FastingPlan.Custom
                AppText(
                    text = if (!custom) "${plan.hours().fastingHours.toInt()}-${plan.hours().eatingHours.toInt()}"
                        else stringResource(R.string.str_create_your_own_plan),
                    fontSize = if (!custom) 28 else 16,
                    color = colorResource(if (!custom) R.color.color_black else R.color.color_gray),
                    fontFamily = if (!custom) AppUtils.boldFont(app) else AppUtils.regularFont(app)
                )
                if (selected && startMillis > 0 && endMillis > startMillis) {
                    val time = DateFormat.getTimeInstance(DateFormat.SHORT)
                    AppText(text = "${time.format(Date(startMillis))} - ${time.format(Date(endMillis))}", fontSize = 14,
                        color = colorResource(R.color.dark_grey_text), fontFamily = AppUtils.regularFont(app))
                }
            }
            when {
                locked -> AppIcon(AppUtils.icon(AppUtils.iconByName("icons8-unlock")), 18, primary, 0)
                selected -> AppText(text = "\u2713", fontSize = 18, color = primary)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
