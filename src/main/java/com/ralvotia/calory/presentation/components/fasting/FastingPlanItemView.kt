/*
 * Draws one tappable card for a fasting plan inside a rounded chip that calls onPlanClick. The
 * left column shows the plan title, and under it either the fasting-eating split with two icon
 * labels or, for the custom plan, a duration read from preferences. The right row shows a status
 * icon chosen by a premium flag in the app's preferences, plus an edit icon for the custom plan.
 * The check mark follows viewModel.selectedPlan rather than the selected argument, so the caller
 * must update that state for the mark to move. FastingIconLabel draws the small icon-and-hours
 * label used twice on each fixed plan.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.CaloryIcon
import com.ralvotia.calory.presentation.components.CellIcon
import com.ralvotia.calory.presentation.components.ChipRoundedBox
import com.ralvotia.calory.presentation.components.RegularText
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.components.HorizontalSpacerView
import com.ralvotia.calory.presentation.helper.PrefrenceHelper
import com.ralvotia.calory.presentation.theme.darkGrayColor
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingPlanViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import com.ralvotia.calory.presentation.utils.Utility

/**
 * The it parameter is the plan being drawn. The selected flag only changes the row padding, while
 * the check mark is driven by the view model.
 */
@Composable
fun FastingPlanItemView(
    activity: MainActivity,
    it: FastingPlanEnum,
    appData: CaloryApplication,
    viewModel: FastingPlanViewModel,
    iconColor: Color,
    onPlanClick: () -> Unit,
    secondaryColor: Color,
    selected: Boolean) {

    ChipRoundedBox(onClick = onPlanClick, color = darkGrayColor, shape = MaterialTheme.shapes.large) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A selected card gets 12dp of padding instead of 10dp, so it looks slightly larger
            // than the others.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(if (selected) 12.dp else 10.dp),
                Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    // The text column takes 85% of the row width, which leaves the rest for the
                    // status and edit icons that SpaceBetween pushes to the far edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(0.85f)
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start

                    ) {

                        // This when is used as an expression over the enum, so it must stay
                        // exhaustive: adding a plan constant without a branch here fails to
                        // compile.
                        val title = when (it) {
                            FastingPlanEnum.Plan_12_12 -> Utility.getStringResource(R.string.plan_12_12)
                            FastingPlanEnum.Plan_14_10 -> Utility.getStringResource(R.string.plan_14_10)
                            FastingPlanEnum.Plan_16_8 -> Utility.getStringResource(R.string.plan_16_8)
                            FastingPlanEnum.Plan_18_6 -> Utility.getStringResource(R.string.plan_18_6)
                            FastingPlanEnum.Plan_20_4 -> Utility.getStringResource(R.string.plan_20_4)
                            FastingPlanEnum.Custom -> Utility.getStringResource(R.string.custom_plan)
                        }

                        SemiBoldText(
                            text = title,
                            maxLines = 1,
                            color = Color.White,
                            fontSize = 12,
                            textAlign = TextAlign.Start,
                        )

                        SpacerView(2)

                        // Fixed plans derive their text from the enum's own hour split, but Custom
                        // has no fixed split and shows a single stored duration instead.
                        if(it != FastingPlanEnum.Custom){

                            // Calling toInt() drops any fractional part, so a plan whose hours are
                            // 16 and 8 renders as "16-8".
                            val planHours = it.getPlanHours()
                            val fastingHours = planHours.fastingHours
                            val eatingHours = planHours.eatingHours

                            BoldText(
                                text = "${fastingHours.toInt()}-${eatingHours.toInt()}",
                                maxLines = 1,
                                fontSize = 13,
                                color = Color.White,
                                textAlign = TextAlign.Start
                            )

                            SpacerView(5)

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically

                            ){

                                // The fasting label uses the selected icon and the eating label
                                // uses the unselected one. Both values come from the same
                                // getPlanHours data as the heading above.
                                FastingIconLabel(hours = it.getPlanHours().fastingHours.toInt() , selected = true)

                                HorizontalSpacerView(3)

                                FastingIconLabel(hours = it.getPlanHours().eatingHours.toInt() , selected = false)

                            }
                        }else{
                            // The duration is read through viewModel.appData rather than the
                            // appData parameter. For example, a stored 15 renders as a bullet,
                            // then "15", then the localized hours string.
                            val hours = PrefrenceHelper.getCustomPlanDuration(viewModel.appData)
                            RegularText(
                                text = "\u2022 ${hours.toInt()} ${Utility.getStringResource(R.string.hours)}",
                                color = Color.White,
                                fontSize = 11,
                                textAlign = TextAlign.Start)
                        }

                    }

                    Row(
                        Modifier.wrapContentWidth(),

                        Arrangement.Start, Alignment.Top

                    ) {

                    // The flag is read on every recomposition and defaults to false, so a missing
                    // key is treated as the locked, pre-purchase state.
                    if (appData.getPrefs().getBoolean("isPremiumFeatureUnLock", false)) {

                        // Every card compares selectedPlan.value with its own plan, so only the
                        // matching card fades its check mark in. The previously matching card
                        // fades its mark out.
                        AnimatedVisibility(
                            visible = viewModel.selectedPlan.value == it,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {

                            CellIcon(iconColor, R.drawable.checkmark, 11)

                        }

                    } else {

                        // Before purchase
                        if (it == FastingPlanEnum.Plan_16_8) {
                            // While locked, the 16:8 card always shows the check mark, whatever is
                            // selected.
                            CellIcon(iconColor, R.drawable.checkmark, 11)
                        } else {
                            // While locked, every other plan, Custom included, shows a font glyph
                            // from CaloryIcon in place of the check mark.
                            CaloryIcon(Utility.hexToChar("0xf147"), 11, iconColor, padding = 0)
                        }

                    }

                    HorizontalSpacerView(1)

                        // The edit icon is added after the status icon for the custom plan in both
                        // the locked and unlocked states.
                        if (it == FastingPlanEnum.Custom) {
                            CellIcon(Color.LightGray, R.drawable.edit, 11)
                        }

                    }

                }

            }
    }

}

/**
 * The selected flag picks the filled or outline drawable. The SrcIn tint then keeps only that
 * drawable's shape and repaints it in primaryColor, so both variants share one color and differ
 * only in shape.
 */
@Composable
fun FastingIconLabel(hours: Int, selected: Boolean = false) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ){
        Image(
            painter = painterResource(if(selected)R.drawable.ic_fast_select else R.drawable.ic_fast_not_select),
            contentDescription = "Fasting Icon",
            modifier = Modifier.size(10.dp),
            colorFilter = ColorFilter.tint(primaryColor(), BlendMode.SrcIn)
        )
        HorizontalSpacerView(2)
        // The label text is built by plain interpolation, so 8 renders as "8 hours" regardless of
        // the value.
        RegularText(text = "$hours hours", maxLines = 1, fontSize = 10, color = Color.LightGray)
    }

}
