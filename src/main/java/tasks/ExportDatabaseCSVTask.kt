package tasks

import app.async.CoroutineUtils
import app.calory.tasks.GoogleSyncAction
import com.ralvotia.calory.activity.settings.GoogleSyncActivity
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Background step of the sync screen (kind 5): writes the error log report into the screen's log
 * file, then shares the file from the UI thread (GoogleSyncAction's sharing step).
 */
class ExportDatabaseCSVTask(
    private val kind: Int,
    private val activity: GoogleSyncActivity,
    private val log: StringBuffer
) : (AnkoAsyncContext<*>) -> Unit {

    override fun invoke(scope: AnkoAsyncContext<*>) {
        when (kind) {
            5 -> {
                activity.errorLogFile!!.writeText(log.toString())
                CoroutineUtils.uiThread(scope, GoogleSyncAction(activity, 2))
            }
        }
    }
}
