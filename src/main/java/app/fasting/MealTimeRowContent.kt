/*
 * Renders fasting meal-time layouts, and the integer kind fixed at construction selects what
 * invoke draws. Kinds 1 and 2 draw one labelled row: the breakfast or last meal time from the view
 * model sits in a tappable, rounded, coloured chip, and a tap runs a MealTimeClickAction with
 * index 0 or 1. Kind 0 draws a scrollable padded column, and any other kind stacks
 * BreakfastTimeRow over LastMealTimeRow. The time states are read during composition, so changing
 * them in the view model recomposes the shown time.
 */
package app.fasting

import actions.MealTimeClickAction
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import common.BreakfastTimeRow
import common.HorizontalSpacer
import common.LastMealTimeRow
import common.VerticalSpacer
import components.CaloryText
import app.billing.AnalyticsTracker as DateHelper
import app.ui.log.breakFastTime as breakfastTime
import app.ui.log.lastMealTime
import app.calory.util.CaloryUtils
import fasting.FastingReminderViewModel

// kind: 0 = sheet body, 1 = breakfast time row, 2 = last meal time row, otherwise = settings box body
class MealTimeRowContent(
    private val kind: Int,
    private val color: Color,
    private val activity: BaseActivity,
    private val viewModel: FastingReminderViewModel,
    private val application: CaloryApplication
) {
    /**
     * Objects built this way always have kind 0 and draw the sheet body; the colour moves to the
     * last parameter.
     */
    constructor(
        activity: BaseActivity,
        viewModel: FastingReminderViewModel,
        application: CaloryApplication,
        color: Color
    ) : this(0, color, activity, viewModel, application)

    /**
     * Declared on RowScope so both boxes join the caller's row; the label box takes 70% of the
     * width and the chip box gets the rest after the spacer.
     */
    @Composable
    fun RowScope.mealTimeRow() {
        // Any kind but 1 takes the last meal label, time and click index here; in practice that is
        // kind 2.
        val isBreakfast = kind == 1
        Box(
            modifier = Modifier.fillMaxWidth(0.7f),
            contentAlignment = Alignment.CenterStart
        ) {
            CaloryText(
                text = stringResource(if (isBreakfast) R.string.str_breakfast_time else R.string.str_last_meal_time),
                fontSize = 18,
                color = colorResource(R.color.color_black),
                maxLines = 2,
                fontFamily = CaloryUtils.loadSemiBoldTypeface(application)
            )
        }
        HorizontalSpacer(2)
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clip comes before clickable, so the press feedback stays inside the rounded
                // corners, and padding comes after it, so the padded area is tappable too.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(color, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(onClick = MealTimeClickAction(viewModel, activity, if (isBreakfast) 0 else 1))
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                ) {
                    // The formatted string is the animation target, so only a change in the
                    // displayed text triggers the transition; an unchanged string after
                    // recomposition does not animate.
                    AnimatedContent(
                        targetState = DateHelper.formatTime(
                            activity,
                            if (isBreakfast) viewModel.breakfastTime.value else viewModel.lastMealTime.value
                        ),
                        label = "Hours Animation"
                    ) { time ->
                        CaloryText(
                            text = time,
                            fontFamily = CaloryUtils.loadSemiBoldTypeface(application)
                        )
                    }
                }
            }
        }
    }

    /**
     * scope is untyped and only kinds 1 and 2 use it: for them the caller must pass a RowScope, or
     * the cast below throws ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(10)
                com.android.billingclient.api.c(activity, viewModel, application, color)
            }
            1, 2 -> (scope as RowScope).mealTimeRow()
            else -> Column(
                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight()
            ) {
                // Both rows get the same activity, view model, application and colour, so they
                // read and change the same shared times.
                BreakfastTimeRow(activity, viewModel, application, color)
                LastMealTimeRow(activity, viewModel, application, color)
            }
        }
    }
}
