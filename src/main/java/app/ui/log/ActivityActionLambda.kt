/*
 * Runs one of several UI follow-up actions, chosen by `kind`, when invoked with a single argument.
 * `activity` and `useCustomTime` mean different things in each branch. Kind 1 logs the food shown
 * in a FoodDetailActivity and then posts a result callback to the UI thread. Kind 2 updates
 * reminders and then refreshes the shared activity state. Any other kind marks data as needing a
 * refresh and can also reload the application's data.
 */
package app.ui.log

import org.jetbrains.anko.AnkoAsyncContext
import android.text.format.DateFormat
import androidx.appcompat.widget.AppCompatTextView
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import app.food.callbacks.FoodDetailResultFinisher as DetailCallback
import app.async.CoroutineUtils as Extensions
import foodlog.FoodLogHelper
import app.meals.ServingSizeAdapter as MealTypeAdapter
import app.calory.util.CaloryUtils as DateTimeHelper
import utils.PreferenceHelper

class ActivityActionLambda(
    val useCustomTime: Boolean,
    val activity: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Lets callers pass the kind first. It accepts only a BaseActivity and forwards the values to
     * the primary constructor in its field order.
     */
    constructor(kind: Int, activity: BaseActivity, useCustomTime: Boolean) : this(useCustomTime, activity, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                com.google.android.gms.internal.ads.a_2.n(p1)
                throw NullPointerException()
            }

            1 -> {
                // p1 must be an Anko async context. The uiThread call at the end uses it to hand
                // the finishing callback back to the UI thread after the log is written.
                val asyncContext = p1 as AnkoAsyncContext<*>
                val detailActivity = activity as FoodDetailActivity
                val incomingModel: FoodModel = detailActivity.currentFoodModel()
                // `useCustomTime` picks the logging path. When true, the selected serving is
                // logged at the date and time the user chose. When false, the whole model is
                // logged at the current time.
                if (useCustomTime) {
                    val info: FoodBasicInfo = detailActivity.foodBasicInfo!!
                    val servingId = info.servingId!!
                    val mealAdapter: MealTypeAdapter = detailActivity.mealTypeAdapter!!
                    // The meal type is whatever item the adapter has at `selectedIndex`. An index
                    // outside `items` throws before anything is logged.
                    val mealType = mealAdapter.items[mealAdapter.selectedIndex] as MealType
                    val caloryApplication: CaloryApplication = detailActivity.caloryApplication!!
                    val selectedDate = detailActivity.selectedDate
                    // The time text is normalised to 24-hour form. If the device uses a 24-hour
                    // clock, the view's text is used as is; otherwise it is converted with
                    // to24HourTime first.
                    val timeText = if (DateFormat.is24HourFormat(detailActivity)) {
                        val timeView: AppCompatTextView = detailActivity.timeTextView!!
                        timeView.text.toString()
                    } else {
                        val timeView: AppCompatTextView = detailActivity.timeTextView!!
                        DateTimeHelper.to24HourTime(timeView.text.toString())
                    }
                    // Seconds are always appended. For example, a selected date D and a time of
                    // "14:30" give "D 14:30:00". This means the time view is read as holding hours
                    // and minutes only.
                    val dateTime = "$selectedDate $timeText:00"
                    FoodLogHelper.logServing(
                        servingId, incomingModel, mealType, caloryApplication,
                        DateTimeHelper.parseDateTime(dateTime), detailActivity.selectedDate,
                        DateTimeHelper.currentDateTime()
                    )
                } else {
                    val mealAdapter: MealTypeAdapter = detailActivity.mealTypeAdapter!!
                    val mealType = mealAdapter.items[mealAdapter.selectedIndex] as MealType
                    val caloryApplication: CaloryApplication = detailActivity.caloryApplication!!
                    FoodLogHelper.logFood(
                        incomingModel, mealType, caloryApplication,
                        DateTimeHelper.parseDateTime(DateTimeHelper.currentDateTime()), detailActivity.selectedDate,
                        DateTimeHelper.currentDateTime()
                    )
                }
                // Runs only after either log call has returned. The callback receives the same
                // activity and the value 1.
                Extensions.uiThread(asyncContext, DetailCallback(detailActivity, 1))
            }

            2 -> {
                // The cast only checks p1's type and throws ClassCastException for anything else.
                // The reminder update itself uses `activity`.
                p1 as NotificationReminderActivity
                (activity as NotificationReminderActivity).updateReminders(useCustomTime)
                // Called only after updateReminders, so the shared refresh sees the updated
                // reminders.
                BaseActivity.refreshState()
            }

            else -> {
                // p1 must be the FoodLogHelper companion; the cast throws otherwise.
                p1 as FoodLogHelper.Companion
                PreferenceHelper.setRefreshNeeded(true)
                // The refresh flag is always set. An immediate reload runs only when
                // `useCustomTime` is false, and only in that case must `activity` be a
                // CaloryApplication.
                if (!useCustomTime) {
                    (activity as CaloryApplication).refreshData()
                }
            }
        }
    }
}
