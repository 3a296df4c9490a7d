package app.tasks

import app.data.SharedInstances
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity

/**
 * A step posted to the main looper after a manual note log is saved (kind 14): the new log's ids go to
 * the log sync, which uploads them, as a log saved from the other screens does.
 */
class PostRunnable(val kind: Int, val list: java.util.ArrayList<Any?>, val activity: AddManualNoteLogActivity) : Runnable {
    override fun run() {
        SharedInstances.importer.syncLogs(activity.caloryApplication!!, list)
    }
}
