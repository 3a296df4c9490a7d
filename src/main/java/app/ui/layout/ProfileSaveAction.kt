/*
 * Groups four unrelated one-argument actions and one fallback behind a kind switch, using target
 * and index as the captured values. Kind 0 stores a placeable into an array slot. Kind 1 inserts a
 * collection into a list. Kind 2 writes one profile setting from AppStore into the user profile
 * table and then posts follow-up work. Kind 3 applies a selection on a view model when given true.
 * Every other kind marks an entry of a selection sheet as selected. Every branch except kind 1
 * returns Unit.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable
import android.content.ContentValues
import app.error.AsyncScope
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication
import app.nutrition.ui.FoodLogViewModel
import app.billing.AppConstants
import app.billing.DateHelper
import app.calory.sheet.SelectionSheet
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.calory.tasks.DefaultDataSetup
import unnamed.CaloryUnit
import unnamed.Converters
import unnamed.HeightUnit
import unnamed.PaceOptions
import unnamed.WeightUnit
import util.CoroutineUtils

/**
 * Lambda whose behaviour is selected by [kind]; [index] and [target] are its captured values.
 */
class ProfileSaveAction(
    val target: Any?,
    val index: Int,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Builds a kind-1 action whose target is the collection to insert at position i.
     */
    constructor(i: Int, collection: Collection<*>) : this(collection, i, 1)

    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val placeable = obj as Placeable
                val ref = target as Array<Placeable?>
                // Writes one slot past index, so the array must have at least index + 2 entries.
                ref[index + 1] = placeable
                return unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableList = obj as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                val items = target as Collection<Any?>
                // Returns the Boolean result of addAll instead of Unit. It throws
                // IndexOutOfBoundsException when index is greater than the list size.
                return mutableList.addAll(index, items)
            }
            2 -> {
                // Writes the profile setting selected by index to the user profile row
                val doAsync = obj as AsyncScope
                val doRead = target as CaloryApplication
                val db = doRead.getDbHelper().getWritableDatabase()
                val caloryDB = doRead.getDbHelper()
                // The row to update is matched by the unique id of this newly created
                // ProfileModel.
                val data = ProfileModel()
                val cv = ContentValues()
                // Every update marks the row as synced and not pending update and stamps the
                // current date, whichever setting is written.
                cv.put(caloryDB.userIsCloudkitSync, 1)
                cv.put(caloryDB.userIsCloudkitUpdate, 0)
                DateHelper.utils
                cv.put(caloryDB.userLastUpdatedDate, CaloryUtils.currentDate())
                // At most one setting column is added. If index matches no constant, only the
                // three flag columns above are written.
                when (index) {
                    AppConstants.BIRTHDATE -> cv.put(caloryDB.userBirthdate, AppStore.getBirthDate(doRead))
                    AppConstants.NAME -> cv.put(caloryDB.userName, AppStore.getUserName(doRead))
                    // A stored value of null throws NullPointerException at the !! operator, and
                    // non-numeric text throws NumberFormatException. The same holds for the other
                    // parsed settings.
                    AppConstants.WEIGHT -> cv.put(caloryDB.userWeight, java.lang.Float.parseFloat(AppStore.getWeight2(doRead)!!))
                    // valueOf throws IllegalArgumentException when the stored name matches no enum
                    // constant. The same holds for the other enum settings.
                    AppConstants.GENDER -> cv.put(caloryDB.userGender, Converters.valueOf(AppStore.getGender(doRead)!!).value)
                    AppConstants.ACTIVITY_LEVEL -> cv.put(caloryDB.userActivityLevel, AppStore.getActivityLevel(doRead))
                    AppConstants.HEIGHT -> cv.put(caloryDB.userHeight, java.lang.Float.parseFloat(AppStore.getHeight(doRead)!!))
                    AppConstants.WEIGHT_GOAL_TYPE -> cv.put(caloryDB.userWeightGoalType, PaceOptions.valueOf(AppStore.getWeightGoal(doRead)!!).pace)
                    AppConstants.WEIGHT_UNIT -> cv.put(caloryDB.userWeightUnit, WeightUnit.valueOf(AppStore.getWeightUnit(doRead)!!).value)
                    AppConstants.HEIGHT_UNIT -> cv.put(caloryDB.userHeightUnit, HeightUnit.valueOf(AppStore.getHeightUnit(doRead)!!).height)
                    AppConstants.CALORY_UNIT -> cv.put(caloryDB.userCaloryUnit, CaloryUnit.valueOf(AppStore.getCalorieUnit(doRead)!!).calory)
                    AppConstants.UPDATED_GOAL -> cv.put(caloryDB.userUpdatedGoal, AppStore.getSuggestedGoal(doRead).toDouble())
                    AppConstants.WEEK_START -> cv.put(caloryDB.userWeekStart, AppStore.getWeekStart(doRead)!!.toInt())
                    AppConstants.WEIGHT_TARGET -> cv.put(caloryDB.userWeightTarget, java.lang.Float.parseFloat(AppStore.getWeightTarget(doRead)!!))
                    AppConstants.TARGET_COUNT -> cv.put(caloryDB.userWeightPace, AppStore.getPace(doRead)!!.toInt())
                    // Boolean settings are stored as 1 or 0.
                    AppConstants.ALLOW_MANUAL -> cv.put(caloryDB.userAllowManual, if (AppStore.isManualGoal(doRead)) 1 else 0)
                    AppConstants.MACRO_ENABLED -> cv.put(caloryDB.userIsMacroEnabled, if (AppStore.isMacroTrackingEnabled(doRead)) 1 else 0)
                }
                db.update(
                    caloryDB.userProfileTable,
                    cv,
                    "${caloryDB.userUniqueId} = ?",
                    arrayOf(data.getUniqueId())
                )
                // The database update happens first, then DefaultDataSetup kind 7 runs through the
                // async scope on the UI thread.
                CoroutineUtils.onUiThread(doAsync, DefaultDataSetup(7, doRead))
                return unit
            }
            3 -> {
                val action = obj as Boolean
                // A false argument does nothing.
                if (action) {
                    val viewModel = target as FoodLogViewModel
                    viewModel.applySelection(index)
                }
                return unit
            }
        }
        // Any kind outside 0 to 3 ends here and requires the target to be a SelectionSheet.
        val sheet = target as SelectionSheet
        SelectionSheet.sheetType
        sheet.setSelected(index, true)
        return unit
    }
}
