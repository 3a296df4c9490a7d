/*
 * Finishes a cloud write by flagging the written local rows as synced. The kind given at
 * construction decides how the three untyped arguments are cast: kind 0 expects a profile list and
 * kind 1 a reference holding an id string for fasting-log rows, each followed by a SettingsHolder
 * and a SyncProcessType. On failure the task's exception goes to the holder instead of the
 * database, and in both cases the holder is then told the process completed. Any other kind does
 * nothing at all.
 */
package app.firebasesync

import android.content.ContentValues
import com.ralvotia.calory.model.profile.ProfileModelFirebase
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

class FirestoreCompleteListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {

        when (kind) {

            0 -> {
                // An argument of the wrong type for the chosen kind fails here with
                // ClassCastException.
                val profilesModelArrayList = first as ArrayList<ProfileModelFirebase>
                val callback = second as SettingsHolder
                val updater = third as SyncProcessType

                if (task.isSuccessful) {

                    // Runs one UPDATE per profile, keyed by its uniqueId; an empty list writes
                    // nothing but still reports completion.
                    for (i in profilesModelArrayList.indices) {
                        val whereArgs = arrayOf(profilesModelArrayList[i].uniqueId)
                        val application = CaloryApplication.getAppInstance()
                        val db = application.dbManager.writableDatabase
                        val dbManager = application.dbManager
                        val contentValues = ContentValues()
                        contentValues.put(dbManager.userIsCloudkitSync, 1)
                        contentValues.put(dbManager.userIsCloudkitUpdate, 0)
                        db.update(dbManager.userProfileTable, contentValues, dbManager.userUniqueId + " = ?", whereArgs)
                    }

                } else {
                    callback.handleSyncError(task.exception!!)
                }
                callback.onProcessCompleted(updater)
            }

            1 -> {
                val fastingIds = first as Ref.ObjectRef<*>
                val callback = second as SettingsHolder
                val updater = third as SyncProcessType

                if (task.isSuccessful) {
                    // The string follows IN verbatim, so it must already be a parenthesised list,
                    // for example ('a','b').
                    val ids = fastingIds.element as String
                    val dbManager = CaloryApplication.getAppInstance().dbManager
                    val db = dbManager.writableDatabase
                    val updateQuery =
                        "UPDATE " + dbManager.fastingLogTable + " SET " + dbManager.planIsCloudKitUpdate + " = '0' , " + dbManager.planIsCloudKitSync + " = '1' WHERE " + dbManager.planUniqueId + " IN " + ids
                    val statement = db.compileStatement(updateQuery)
                    statement.use { it.execute() }
                } else {
                    callback.handleSyncError(task.exception!!)
                }
                callback.onProcessCompleted(updater)
            }

        }

    }

}
