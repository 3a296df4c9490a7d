/*
 * Flags all locally stored data for upload again and restarts Google sync, or shares the sync
 * error log. An instance built with action 1 is invoked with an AsyncScope. It marks every row of
 * each synced table as updated and not synced, then posts a new instance with action 0 through
 * CoroutineUtils.uiThread, and that instance calls handleResult. Actions 0 and any value other
 * than 1 go straight to handleResult: 0 restarts sync and anything else sends the error log to
 * another app. The action fixed at construction and the activity are the only state.
 */
package app.calory.tasks

import android.content.Intent
import app.share.FileProvider
import app.async.CoroutineUtils
import app.billing.AppInstance
import app.calory.util.AppStore
import app.data.FavoriteDao
import app.data.FoodLogDao
import app.data.MacroGoalDao
import app.data.ReminderDao
import app.data.StepDao
import app.error.AsyncScope
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.GoogleSyncActivity

/**
 * Callback used by [GoogleSyncActivity]: action 1 runs in the background and
 * flags every synced table for a new upload, then calls back with action 0 on
 * the UI thread; any other action runs [handleResult].
 */
class GoogleSyncAction(
    val activity: GoogleSyncActivity,
    val action: Int
) : (Any?) -> Unit {

    /**
     * Action 0 restarts the sync; any other action shares the error log file.
     */
    fun handleResult() {
        // Action 1 never reaches this branch directly, because invoke handles it itself and later
        // schedules an action 0 instance instead.
        when (action) {
            0 -> {
                // The `!!` throws NullPointerException if the activity's app has not been set yet.
                val app = activity.app!!
                // The setting is written before startSyncFromActivity is called, so the stored
                // value is already in place when that call runs.
                AppStore.setFirebaseAuthId(activity.syncErrorText, app)
                BaseActivity.startSyncFromActivity()
            }
            else -> {
                // The action is ACTION_SEND, so the user chooses which app receives the log as a
                // text/plain stream attachment.
                val share = Intent()
                share.action = "android.intent.action.SEND"
                val app = activity.app!!
                val logFile = activity.errorLogFile!!
                // If no URI comes back, nothing is started and no error is shown.
                val uri = FileProvider.d(app, logFile)
                if (uri != null) {
                    // The read grant lets the receiving app open the content URI without holding
                    // storage permission itself.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    share.type = "text/plain"
                    activity.startActivity(share)
                }
            }
        }
    }

    override fun invoke(o: Any?) {
        when (action) {
            0 -> handleResult()
            1 -> {
                // The argument must be an AsyncScope or this cast throws ClassCastException; the
                // same scope is later used to post the follow-up callback.
                val scope = o as AsyncScope
                val application1 = AppInstance.get()
                val writableDatabase = application1.getDatabaseHelper().writableDatabase
                val helper = application1.getDatabaseHelper()
                // None of these UPDATE statements has a WHERE clause, so every row changes. For
                // example, a table with 3 rows, 1 already synced, ends with all 3 at updated 1 and
                // synced 0.
                writableDatabase.compileStatement(
                    "UPDATE " + helper.foodTable + " SET  " + helper.foodUpdatedColumn + " = 1 , " + helper.foodSyncedColumn + " = 0"
                ).execute()
                val application2 = AppInstance.get()
                val writableDatabase1 = application2.getDatabaseHelper().writableDatabase
                val helper1 = application2.getDatabaseHelper()
                writableDatabase1.compileStatement(
                    "UPDATE " + helper1.mealTable + " SET  " + helper1.mealUpdatedColumn + " = 1 , " + helper1.mealSyncedColumn + " = 0"
                ).execute()
                val application3 = AppInstance.get()
                val writableDatabase2 = application3.getDatabaseHelper().writableDatabase
                val helper2 = application3.getDatabaseHelper()
                writableDatabase2.compileStatement(
                    "UPDATE " + helper2.waterTable + " SET  " + helper2.waterUpdatedColumn + " = 1 , " + helper2.waterSyncedColumn + " = 0"
                ).execute()
                val application4 = AppInstance.get()
                val writableDatabase3 = application4.getDatabaseHelper().writableDatabase
                val helper3 = application4.getDatabaseHelper()
                writableDatabase3.compileStatement(
                    "UPDATE " + helper3.exerciseTable + " SET  " + helper3.exerciseUpdatedColumn + " = 1 , " + helper3.exerciseSyncedColumn + " = 0"
                ).execute()
                // These tables are flagged through their own DAO methods rather than raw SQL,
                // interleaved with the direct UPDATEs.
                FoodLogDao.markAllForSync()
                FavoriteDao.markAllForSync()
                MacroGoalDao.markAllForSync()
                ReminderDao.markAllForSync()
                val application5 = AppInstance.get()
                val writableDatabase4 = application5.getDatabaseHelper().writableDatabase
                val helper4 = application5.getDatabaseHelper()
                // Each statement runs on its own, with no transaction around them here, so an
                // exception stops the remaining tables and the callback, and earlier flags stay
                // set.
                writableDatabase4.compileStatement(
                    "UPDATE " + helper4.weightTable + " SET  " + helper4.weightUpdatedColumn + " = 1 , " + helper4.weightSyncedColumn + " = 0"
                ).execute()
                val application6 = AppInstance.get()
                val writableDatabase5 = application6.getDatabaseHelper().writableDatabase
                val helper5 = application6.getDatabaseHelper()
                writableDatabase5.compileStatement(
                    "UPDATE " + helper5.recipeTable + " SET  " + helper5.recipeUpdatedColumn + " = 1 , " + helper5.recipeSyncedColumn + " = 0"
                ).execute()
                StepDao.markAllForSync()
                // This runs only after every flagging step has completed; the action 0 instance
                // then calls handleResult and restarts sync.
                CoroutineUtils.uiThread(scope, GoogleSyncAction(activity, 0))
            }
            else -> handleResult()
        }
    }
}
