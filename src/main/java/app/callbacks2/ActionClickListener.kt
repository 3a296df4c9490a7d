/*
 * Handles clicks for three kinds of dialog button, choosing the behaviour from kind and reading
 * its collaborators out of five untyped slots whose meaning changes with kind. Kind 0 opens food
 * details for a log. Kind 1 deletes or archives a log and then broadcasts a change intent locally.
 * Any other kind applies a feet-and-inches height picked in a profile dialog. The typed
 * constructor builds kind 1 only, and the other kinds come from the general constructor. Its
 * arguments must match the casts in onClick, or the click throws ClassCastException. Every branch
 * ends by dismissing its dialog.
 */
package app.callbacks2

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.View
import app.billing.AppConstants
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.CaloryLogDeleteTask
import app.data.CaloryDatabaseHelper
import app.data.SharedInstances
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.ProfileActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import app.coroutines.CoroutineUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref
import unnamed.DialogType2
import unnamed.FoodListingType

class ActionClickListener : View.OnClickListener {
    /**
     * The slots are reused per kind. For kinds 0 and 1, owner is a DialogType2, host a
     * BaseActivity, payload a CaloryLog and extra a CaloryApplication. For any other kind, owner
     * is a ProfileActivity, host a CustomeTextView, payload and extra the feet and inches Ref
     * holders, and dialog the AlertDialog.
     */
    private val owner: Any?
    private val host: KeyEvent.Callback?
    private val payload: Serializable?
    private val extra: Any?
    private val dialog: Dialog?
    private val kind: Int

    /**
     * This constructor fixes kind to 1, so it yields the delete/archive behaviour, not the
     * food-details one.
     */
    constructor(dialogType: DialogType2, log: CaloryLog, application: CaloryApplication, activity: BaseActivity, dialog: Dialog) {
        this.kind = 1
        this.owner = dialogType
        this.host = activity
        this.payload = log
        this.extra = application
        this.dialog = dialog
    }

    /**
     * The caller must pass arguments whose runtime types match what onClick casts for the given
     * kind; nothing is checked here.
     */
    constructor(owner: Any?, host: KeyEvent.Callback?, payload: Serializable?, extra: Any?, dialog: Dialog?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.host = host
        this.payload = payload
        this.extra = extra
        this.dialog = dialog
    }

        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    val dialogType: DialogType2 = owner as DialogType2
                    val activity = host as BaseActivity
                    val caloryLog = payload as CaloryLog
                    // This is a nullable cast, so a null extra is passed on to
                    // openFoodDetailsForLog rather than failing here.
                    val context = extra as CaloryApplication?
                    when (dialogType.ordinal) {
                        0, 1 -> {
                            if(dialogType.ordinal==1)
                            {
                                activity.openFoodDetailsForLog(caloryLog, context, FoodListingType.HistoryActivity)
                            }else{
                                activity.openFoodDetailsForLog(caloryLog, context, FoodListingType.MainActivity)
                            }
                        }
                    }
                    // Throws NullPointerException if the listener was built with a null dialog.
                    dialog!!.dismiss()
                }

                1 -> {
                    val dialogType: DialogType2 = owner as DialogType2
                    val caloryLog = payload as CaloryLog
                    val context = extra as CaloryApplication
                    val activity: Activity = host as BaseActivity
                    // SharedInstances.store is the scope the delete task is launched on.
                    val store = SharedInstances.store
                    when (dialogType.ordinal) {
                        0,1,2 ->
                        {
                            // Ordinals 0 and 1 delete the log through a launched task and pick a
                            // history (1) or home (0) change action; ordinal 2 archives the row in
                            // place instead of deleting it.
                            if (dialogType.ordinal != 2) {
                                val deleteTask: CaloryLogDeleteTask = CaloryLogDeleteTask(context, caloryLog)
                                CoroutineUtils.launch(store, deleteTask)
                                if (dialogType.ordinal == 1) {
                                    activity.intent = Intent(AppConstants.mHistoryChangeAction)
                                } else {
                                    activity.intent = Intent(AppConstants.mHomeChangeAction)
                                }
                            }
                            else
                            {
                                // The archive path marks the recent-log row with this uniqueId as
                                // archived and flagged for cloud update, and stamps its
                                // last-updated date with the current time.
                                val uniqueId: String? = caloryLog.uniqueId
                                val writableDatabase: SQLiteDatabase = context.dbManager.writableDatabase
                                val databaseManager2: CaloryDatabaseHelper = context.dbManager
                                val currentDateTimeString: String = CaloryUtils.getCurrentDateTimeString()
                                val sb: StringBuilder = StringBuilder("UPDATE ")
                                sb.append(databaseManager2.recentLogTable)
                                sb.append(" SET ")
                                sb.append(databaseManager2.recentLogIsArchived)
                                sb.append(" = '1' , ")
                                sb.append(databaseManager2.recentLogIsCloudKitUpdate)
                                sb.append(" = '1' , ")
                                sb.append(databaseManager2.recentLogLastUpdatedDate)
                                sb.append(" = ? ")
                                sb.append("WHERE ")
                                sb.append(databaseManager2.recentLogUniqueId)
                                sb.append(" = ?")
                                // The date and uniqueId go in as bound arguments, in the order of
                                // the two ? placeholders; only the table and column names are
                                // concatenated into the SQL text.
                                writableDatabase.execSQL(sb.toString(), arrayOf<Any?>(currentDateTimeString, uniqueId))
                                activity.intent = Intent(AppConstants.mRecentLogChangeAction)
                            }
                        }
                    }
                    // This runs for every ordinal. For an ordinal outside 0 to 2, activity.intent
                    // is left as it was, so that existing intent is what gets broadcast below.
                    BaseActivity.clearSessionState()
                    val instance: LocalBroadcastManager2 = LocalBroadcastManager2.getInstance(context)
                    // The intent set above doubles as the local broadcast that tells listeners
                    // which list changed.
                    instance.sendBroadcast(activity.intent)
                    dialog!!.dismiss()
                }

                else -> {
                    val mProfileActivity = owner as ProfileActivity
                    val mProfileHeight = host as CustomeTextView
                    @Suppress("UNCHECKED_CAST")
                    var mFeet = payload as Ref.ObjectRef<String>
                    @Suppress("UNCHECKED_CAST")
                    var mInches = extra as Ref.ObjectRef<String>
                    val mFeetHeightSelectionAlert = dialog as AlertDialog
                    mProfileActivity.hapicPerform(mProfileHeight)
                    // Empty picker values fall back to 1 ft and 0 in, so an untouched picker
                    // yields a height of 1 ft 0 in.
                    if (mFeet.element.isEmpty()) mFeet.element = "1"
                    if (mInches.element.isEmpty()) mInches.element = "0"
                    mProfileActivity.feetValue = mFeet.element
                    mProfileActivity.inchesValue = mInches.element
                    // The display text and the edit field get the same feet-ft-inches-in string;
                    // the inches pass through CaloryUtils.normalizeLabel, while the feet are used
                    // as stored.
                    mProfileActivity.heightInText!!.setText(
                        mProfileActivity.feetValue + " " +
                                mProfileActivity.resources.getString(R.string.str_short_ft) + " " +
                                CaloryUtils.normalizeLabel(mInches.element) + " " +
                                mProfileActivity.resources.getString(R.string.str_short_in)
                    )
                    mProfileActivity.heightEdit!!.setText(
                        mProfileActivity.feetValue + " " +
                                mProfileActivity.resources.getString(R.string.str_short_ft) + " " +
                                CaloryUtils.normalizeLabel(mInches.element) + " " +
                                mProfileActivity.resources.getString(R.string.str_short_in)
                    )

                    // The height is stored in centimetres via convertFeetInchToCm; the !! throws
                    // if that conversion returns null.
                    if (mProfileActivity.feetValue.isNotEmpty() && mProfileActivity.inchesValue.isNotEmpty()) {
                        val application = mProfileActivity.app!!
                        AppStore.setHeight(
                            AppStore.convertFeetInchToCm(
                                mProfileActivity.feetValue,
                                mProfileActivity.inchesValue
                            )!!, application
                        )
                    }

                    // This is called after the new height is stored, so it runs with the updated
                    // value.
                    mProfileActivity.loadDefaultCalory()
                    mFeetHeightSelectionAlert.dismiss()

                }

            }
        }
}
