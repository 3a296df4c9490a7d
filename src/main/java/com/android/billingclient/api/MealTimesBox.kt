package com.android.billingclient.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.fasting.MealTimeRowContent
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingReminderViewModel

/** The meal-times sheet's box, by the merged helper's name that its body calls: the breakfast and last meal rows. */
@Composable
fun c(activity: BaseActivity, viewModel: FastingReminderViewModel, application: CaloryApplication, color: Color) =
    MealTimeRowContent(3, color, activity, viewModel, application)(null)

/** [c] with the colour first, as the reminders sheet's content calls it. */
@Composable
fun c(color: Color, activity: BaseActivity, viewModel: FastingReminderViewModel, application: CaloryApplication) =
    c(activity, viewModel, application, color)
