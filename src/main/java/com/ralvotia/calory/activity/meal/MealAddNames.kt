package com.ralvotia.calory.activity.meal

import android.view.View
import app.calory.util.CaloryUtils
import app.data.CaloryDatabaseHelper
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

// The meal editor's helpers under the names it calls them by.

/** The food log table and its meal category column: the entries that use a meal type. */
val CaloryDatabaseHelper.entryTable: String
    get() = logFoodTable

val CaloryDatabaseHelper.entryMealCategory: String
    get() = logMealCategory

/** The highest meal sort order so far (a new meal takes the next). */
fun CaloryUtils.Companion.getMAXId(app: CaloryApplication): Int = CaloryUtils.getMaxId(app)

/** Opens the time picker for the meal's start or end time, which writes the picked time into that view. */
fun CaloryUtils.Companion.selectTime(
    activity: BaseActivity,
    view: View,
    startView: CustomeTextView,
    endView: CustomeTextView,
    isStart: Boolean
) {
    activity.showTimePicker(if (isStart) startView else endView)
}
