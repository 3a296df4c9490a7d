/*
 * Lays out the fasting-reminder settings as one column: a row with a label and a switch bound to
 * the view model's remindersEnabled, then, while that is on, two tappable rows for the start and
 * end times. The composable body is a lambda cast to a (Composer, Int) function and run on the
 * given composer with 0 as its changed flags, so the caller's changed value is not passed on. Taps
 * go to the view model: the switch through a CallbackDispatcher, each time row through
 * pickReminderDate with the activity.
 */
package com.android.billingclient.api

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.AnalyticsTracker
import app.calory.util.CaloryUtils
import app.ui.callbacks.CallbackDispatcher
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingReminderViewModel

/**
 * The fasting reminders screen (FastingRemindersActivity), by the merged helper's name that its content
 * (ScreenContentLambda 22) calls: the start-fasting-reminders switch (stored as the app's setting) and,
 * while it is on, the start and end reminder times, each tapped to pick another (as the fasting
 * screen's reminder sheet shows them).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun j0_2.f(viewModel: FastingReminderViewModel, activity: BaseActivity, application: CaloryApplication, composer: Composer, changed: Int) =
    (@Composable {
        // CaloryText takes a colour as Color.value turned into a Long, the packed bits; it is read
        // once and used for the switch label and both time values.
        val black = colorResource(R.color.color_black).value.toLong()
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                CaloryTextStyles.CaloryText(
                    stringResource(R.string.str_start_fasting_reminders), Modifier.weight(1f), 16, black,
                    typeface = CaloryUtils.getMediumFont(application)
                )
                // The switch's new value goes to this dispatcher, built for the view model with
                // kind 22; the switch shows remindersEnabled, so it only changes once that state
                // does.
                val toggle = CallbackDispatcher(viewModel, 22)
                Switch(checked = viewModel.remindersEnabled.value, onCheckedChange = { toggle(it) })
            }
            if (viewModel.remindersEnabled.value) {
                // The start row comes first and the end row second; isEnd picks the label, the
                // time state and the argument that pickReminderDate gets.
                for (isEnd in listOf(false, true)) {
                    Row(
                        Modifier.fillMaxWidth().clickable { viewModel.pickReminderDate(activity, isEnd) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CaloryTextStyles.CaloryText(
                            stringResource(if (isEnd) R.string.str_end else R.string.str_start), Modifier.weight(1f), 16,
                            colorResource(R.color.detailTextColor).value.toLong(), typeface = CaloryUtils.getMediumFont(application)
                        )
                        // The chosen time is formatted through the activity, so each row shows it
                        // the way AnalyticsTracker.formatTime renders it there.
                        val time = if (isEnd) viewModel.endDateState.value else viewModel.startDateState.value
                        CaloryTextStyles.CaloryText(
                            AnalyticsTracker.formatTime(activity, time), Modifier, 16, black,
                            typeface = CaloryUtils.getBoldTypeface(application)
                        )
                    }
                }
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
