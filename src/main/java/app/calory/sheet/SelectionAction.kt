package app.calory.sheet

import app.billing.AppConstants
import app.calory.model.ActivityLevel
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.helpers.CaloryUtils as CaloryUtilsHelper
import com.ralvotia.calory.activity.settings.ProfileActivity
import unnamed.Converters
import unnamed.PaceOptions
import unnamed.PreferenceKeys

class SelectionAction(
    private val sheet: SelectionSheet,
    private val branch: Int,
) : Function1<Int, Unit> {

    // Every branch stores the picked row first, then closes the sheet and notifies the settings or
    // profile screen, which shows the pick. The profile's picks (branches 0 to 4: gender, activity
    // level, weight goal, pace in lbs or kg) are written to the profile row and the calorie goal is
    // worked out again; the week start (branch 5) is written to the profile row; the water unit
    // (branch 6) is stored as the units screen stores it.
    override operator fun invoke(position: Int) {
        val application = sheet.application!!
        when (branch) {
            0 -> {
                AppStore.setGender(Converters.entries[position].label, application)
                CaloryUtils.runOnBackground(AppConstants.GENDER, application)
            }
            1 -> {
                AppStore.setActivityLevel(ActivityLevel.entries[position].title, application)
                CaloryUtils.runOnBackground(AppConstants.ACTIVITY_LEVEL, application)
            }
            2 -> {
                AppStore.setWeightGoal(PaceOptions.entries[position].title, application)
                CaloryUtils.runOnBackground(AppConstants.WEIGHT_GOAL_TYPE, application)
            }
            3, 4 -> {
                AppStore.setPace(position.toString(), application)
                CaloryUtils.runOnBackground(AppConstants.TARGET_COUNT, application)
            }
            6 -> CaloryUtilsHelper.saveWaterUnit(PreferenceKeys.all[position].rawValue(), application)
        }
        if (branch < 5) {
            (sheet.rootActivity as ProfileActivity).loadDefaultCalory()
        }
        if (branch == 5) {
            sheet.application!!.prefs!!.edit().putInt("weekstart", position).apply()
            CaloryUtils.runOnBackground(AppConstants.WEEK_START, sheet.application!!)
        }
        // expandFlag true makes the sheet send a refresh broadcast before it closes.
        sheet.finishWithSelection(position, expandFlag = true)
    }
}
