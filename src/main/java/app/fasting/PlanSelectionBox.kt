/*
 * Builds two composable lambdas with a BoxScope receiver for the fasting settings screen, and the
 * container that receives each one runs it later. The first shows the current plan label next to a
 * round pencil button and passes taps to the caller. The second draws one fasting plan option: its
 * name, its fasting and eating hours, and an indicator that depends on premium status. Both
 * functions read selection state from planViewModel.selectedPlan during composition and never
 * write it, and clicks go back through the caller's onClick. When the custom plan is the selected
 * one, its option grows an extra section holding CustomPlanOptions.
 */
package app.fasting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

import components.AppIcon
import components.AppText
import components.CustomPlanOptions
import app.analytics2.FastingPlan
import ui.DividerLine
import ui.HorizontalSpacer
import ui.TintedIcon
import ui.VerticalSpacer
import utils.AppUtils
import app.billing.BillingUtils as Subscription
import fasting.FastingViewModel3 as MainViewModel
import fasting.FastingPlanViewModel2 as PlanViewModel
import widgets.HoursBlock

/**
 * Content of the "My plan" setting box: the current plan title and a round edit button.
 */
fun myPlanContent(
    hapticFeedback: HapticFeedback,
    onClick: () -> Unit,
    viewModel: MainViewModel,
    app: CaloryApplication,
    backgroundColor: Color,
    iconTint: Color
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // Haptic feedback runs before the caller's handler. Because clip comes before
                // clickable, the ripple stays inside the 16dp rounded corners.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .padding(horizontal = 18.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label joins the localized "my plan" string with formatPlanLabel(false). The font is
        // 21 on tablets and 16 elsewhere.
        AppText(
            text = "${stringResource(R.string.str_my_plan)} ${viewModel.formatPlanLabel(false)}",
            fontSize = if (app.isTablet()) 21 else 16,
            color = colorResource(R.color.color_black),
            fontFamily = AppUtils.boldFont(app)
        )
        HorizontalSpacer(10)
        // The circle is 26dp across, and the pencil fills it minus 6dp of padding on each side, so
        // the icon draws at 26 - 2*6 = 14dp.
        Box(
            modifier = Modifier
                .size(26.dp)
                .background(backgroundColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.pencil_icon_svg),
                contentDescription = "Edit",
                modifier = Modifier
                    .matchParentSize()
                    .padding(6.dp),
                colorFilter = ColorFilter.tint(iconTint),
            )
        }
    }
}

/**
 * Content of a single fasting plan option: name, hours and the selection / lock indicator.
 */
fun planOptionContent(
    onClick: () -> Unit,
    planViewModel: PlanViewModel,
    plan: FastingPlan,
    borderColor: Color,
    app: CaloryApplication,
    iconTint: Color
): @Composable BoxScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Because padding comes after clickable, the 16dp padding is part of the touch target.
        // Because clip comes before clickable, the ripple follows the rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .clickable { onClick() }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes 85% of the row width, which leaves the rest for the indicator
            // row at the end.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .wrapContentHeight()
            ) {
                // Plan names follow the declaration order of the plans
                val planName = when (plan.ordinal) {
                    // Labels are chosen by ordinal index, not by plan identity. Reordering the
                    // plans changes which label each one shows, and any plan with an ordinal above
                    // 4 throws NoWhenBranchMatchedException.
                    0 -> AppUtils.getString(R.string.str_best_for_beginners)
                    1 -> AppUtils.getString(R.string.str_easy_start)
                    2 -> AppUtils.getString(R.string.str_fat_killer)
                    3 -> AppUtils.getString(R.string.str_pro_fat_killer)
                    4 -> AppUtils.getString(R.string.str_fasting_custom)
                    else -> throw NoWhenBranchMatchedException()
                }
                AppText(
                    text = planName,
                    fontSize = 16,
                    color = colorResource(R.color.color_black),
                    fontFamily = AppUtils.semiBoldFont(app)
                )
                VerticalSpacer(5)
                // Only non-custom plans have fixed hours. The headline joins the truncated fasting
                // and eating hours, so 16.0 and 8.0 give "16-8", and a value of 16.5 would show as
                // 16.
                if (plan != FastingPlan.Custom) {
                    val hours = plan.hours()
                    AppText(
                        text = "${hours.fastingHours.toInt()}-${hours.eatingHours.toInt()}",
                        fontSize = 28,
                        color = colorResource(R.color.color_black),
                        fontFamily = AppUtils.boldFont(app)
                    )
                    VerticalSpacer(10)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The boolean is true for the fasting block and false for the eating
                        // block. Both blocks use the same truncated hours as the headline above.
                        HoursBlock(plan.hours().fastingHours.toInt(), true, app, iconTint)
                        HorizontalSpacer(10)
                        HoursBlock(plan.hours().eatingHours.toInt(), false, app, iconTint)
                    }
                } else {
                    // The custom plan has no hours to show, so a gray prompt to create one appears
                    // instead.
                    AppText(
                        text = stringResource(R.string.str_create_your_own_plan),
                        fontSize = 16,
                        color = colorResource(R.color.color_gray),
                        fontFamily = AppUtils.regularFont(app)
                    )
                }
            }
            Row(modifier = Modifier.wrapContentWidth()) {
                // Premium users see the checkmark only on the currently selected plan. Non-premium
                // users see a fixed checkmark on Plan_16_8 and a lock icon on every other plan,
                // whatever the selection is.
                if (Subscription.isPremium(app)) {
                    // The checkmark fades in and out as selectedPlan moves to or away from this
                    // plan.
                    AnimatedVisibility(
                        visible = planViewModel.selectedPlan.value == plan,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        TintedIcon(R.drawable.checkmark_svg, iconTint)
                    }
                    // An angle of 360 draws the same as 0, so the arrow keeps the drawable's own
                    // direction when the plan is not selected. Selecting the plan animates it half
                    // a turn to 180.
                    if (plan == FastingPlan.Custom) {
                        // The arrow turns over while the custom plan is expanded
                        val rotation = animateFloatAsState(
                            if (planViewModel.selectedPlan.value == FastingPlan.Custom) 180f else 360f
                        )
                        HorizontalSpacer(5)
                        Image(
                            painter = painterResource(R.drawable.down_arrow_svg),
                            contentDescription = "Selected Plan",
                            modifier = Modifier
                                .size(18.dp)
                                .rotate(rotation.value),
                            colorFilter = ColorFilter.tint(iconTint),
                        )
                    }
                } else {
                    // For non-premium users this branch ignores selectedPlan completely.
                    if (plan == FastingPlan.Plan_16_8) {
                        TintedIcon(R.drawable.checkmark_svg, iconTint)
                    } else {
                        // The lock icon is looked up by its name string through AppUtils.
                        AppIcon(AppUtils.icon(AppUtils.iconByName("icons8-unlock")), 18, iconTint, 0)
                    }
                }
            }
        }
        // Both conditions must hold, so the expanded section appears only under the custom option,
        // and only while custom is the selected plan. Other options never show it.
        if (planViewModel.selectedPlan.value == FastingPlan.Custom && plan == FastingPlan.Custom) {
            // A 1.5-thick divider in the border color separates the option header from the custom
            // settings.
            DividerLine(Modifier.fillMaxWidth(), 1.5f, borderColor)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.Start) {
                    // CustomPlanOptions gets the same planViewModel, so it works with the
                    // selection state that this option reads.
                    CustomPlanOptions(app, borderColor, planViewModel)
                }
            }
        }
    }
}
