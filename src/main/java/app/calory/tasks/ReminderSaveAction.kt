/*
 * Background step that either saves or archives a reminder, depending on which constructor built
 * it, then hands a callback to the UI thread.
 */
package app.calory.tasks

import app.calory.util.CaloryUtils
import app.error.AsyncScope
import async.CoroutineUtils
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel

class ReminderSaveAction : (AsyncScope) -> Unit {
    private val mode: Int
    private val ctx: NotificationReminderActivity
    private val payload: ReminderModel

    /**
     * Activity first, then reminder, gives mode 0, which saves the reminder as given and then
     * posts ReminderSavedCallback.
     */
    constructor(ctx: NotificationReminderActivity, payload: ReminderModel) {
        this.mode = 0
        this.ctx = ctx
        this.payload = payload
    }

    /**
     * Reminder first, then activity, gives mode 1, which archives the reminder and posts
     * ReminderArchivedCallback, so swapping the arguments changes the action.
     */
    constructor(payload: ReminderModel, ctx: NotificationReminderActivity) {
        this.mode = 1
        this.ctx = ctx
        this.payload = payload
    }

    override fun invoke(op: AsyncScope) {
        when (mode) {
            0 -> {
                CaloryUtils.saveReminder(payload, ctx.app!!)
                CoroutineUtils.uiThread(op, ReminderSavedCallback(ctx))
            }
            else -> {
                // Archive the reminder and mark it for cloud update
                val app = ctx.app!!
                payload.archived = true
                // The payload object itself is changed, so any other reference to it sees these
                // flag changes too.
                payload.cloudKitUpdate = true
                payload.cloudKitSync = false
                payload.lastUpdatedDate = CaloryUtils.getCurrentDateTimeString()
                CaloryUtils.updateReminder(payload, app)
                CoroutineUtils.uiThread(op, ReminderArchivedCallback(ctx))
            }
        }
    }
}
