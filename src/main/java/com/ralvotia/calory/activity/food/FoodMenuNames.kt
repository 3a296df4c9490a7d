package com.ralvotia.calory.activity.food

import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.data.CaloryDatabaseHelper
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.jsonmodel.FoodData
import com.ralvotia.calory.model.myfood.MyFood

// The food screens' shared state and names under the accessors they call (the models keep them as properties).

/** The recent log table and its unique id column. */
val CaloryDatabaseHelper.tableRecentCaloryLog: String
    get() = recentLogTable

val CaloryDatabaseHelper.keyRecentLogUniqueId: String
    get() = recentLogUniqueId

/** The search paging counters of the food database results. */
fun FoodMenuItem.Companion.setApiMaxCount(count: Int) {
    apiMaxCount = count
}

fun FoodMenuItem.Companion.setApipageCount(count: Int) {
    apipageCount = count
}

/** Whether the food detail was opened from the food menu. */
fun MyFood.Companion.setFromCommonFood(value: Boolean) {
    isFromCommonFood = value
}

/** Why the food detail opens (FoodDetailType's ordinal). */
fun FoodData.Companion.setFoodDetailType(type: Int) {
    foodDetailType = type
}

/** The food menu's shared tab (AppConstants.itemIndex, which the tab clicks and page changes set). */
var CaloryUtils.Companion.selectedTabPosition: Int
    get() = AppConstants.itemIndex
    set(value) {
        AppConstants.itemIndex = value
    }

/** The broadcast that the recent foods changed. */
val CaloryUtils.Companion.refreshRecentAction: String
    get() = AppConstants.recentLogChangeAction

/** An energy value as the food screens show it (formatCalorieValue). */
fun CaloryUtils.Companion.getForatCalorieValue(value: Double, withUnit: Boolean): String =
    CaloryUtils.formatCalorieValue(value, withUnit).toString()

/** addOnOffsetChangedListener under its compiled name: the food detail's header follows the scroll. */
fun com.google.android.material.appbar.AppBarLayout.a(listener: com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) =
    addOnOffsetChangedListener(listener)

/** The food listing's shared tab (AppConstants.itemIndex, as the tab clicks and page changes set it). */
var CaloryUtils.Companion.currentTabIndex: Int
    get() = AppConstants.itemIndex
    set(value) {
        AppConstants.itemIndex = value
    }
