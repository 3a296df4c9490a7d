/*
 * Finishes a cloud write by marking the uploaded rows of one local log table as synced, with the
 * table picked by kind: 0 for weight logs, 1 for food logs and anything else for recent logs. Each
 * branch sets the table's update flag to 0 and its sync flag to 1 for the ids held in the
 * reference, then tells the store the process completed. A failed task skips the database write
 * and only reports completion, without passing on the exception.
 */
package app.firebasesync

import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

class SyncCompleteListener(
    private val id: Ref.ObjectRef<*>,
    private val store: SettingsHolder,
    private val callback: SyncProcessType,
    private val kind: Int
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {

        when (kind) {

            0 -> {
                if (task.isSuccessful) {
                    // The referenced string is placed right after IN, so it must already be a
                    // parenthesised list such as ('a','b').
                    val ids = id.element as String
                    val application = CaloryApplication.getAppInstance()
                    val db =
                        application.dbManager.writableDatabase
                    val dbManager = application.dbManager
                    val updateQuery =
                        "UPDATE " + dbManager.weightLogTable + " SET " + dbManager.weightLogIsCloudKitUpdate + " = '0' , " + dbManager.weightLogIsCloudKitSync + " = '1' WHERE " + dbManager.weightLogUniqueId + " IN " + ids
                    val statement = db.compileStatement(updateQuery)
                    // use closes the compiled statement even when execute throws.
                    statement.use { it.execute() }
                }

                store.onProcessCompleted(callback)
            }

            1 -> {
                if (task.isSuccessful) {
                    val ids = id.element as String
                    val application = CaloryApplication.getAppInstance()
                    val db =
                        application.dbManager.writableDatabase
                    val dbManager = application.dbManager
                    val updateQuery =
                        "UPDATE " + dbManager.logFoodTable + " SET " + dbManager.logIsCloudKitUpdate + " = '0' , " + dbManager.logIsCloudKitSync + " = '1' WHERE " + dbManager.logUniqueId + " IN " + ids
                    val statement = db.compileStatement(updateQuery)
                    statement.use { it.execute() }
                }

                store.onProcessCompleted(callback)
            }

            else -> {
                // Reached by every kind other than 0 and 1, negatives included.
                if (task.isSuccessful) {
                    val ids = id.element as String
                    val application = CaloryApplication.getAppInstance()
                    val db =
                        application.dbManager.writableDatabase
                    val dbManager = application.dbManager
                    val updateQuery =
                        "UPDATE " + dbManager.recentLogTable + " SET " + dbManager.recentLogIsCloudKitUpdate + " = '0' , " + dbManager.recentLogIsCloudKitSync + " = '1' WHERE " + dbManager.recentLogUniqueId + " IN " + ids
                    val statement = db.compileStatement(updateQuery)
                    statement.use { it.execute() }
                }

                store.onProcessCompleted(callback)
            }

        }

    }

}
