package app.calory.tasks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.calory.util.CaloryUtils
import app.error.AsyncScope
import app.settings.adapter.ReminderAdapter
import async.CoroutineUtils
import com.ralvotia.calory.activity.settings.NotificationReminderActivity

/**
 * Mode 0 ignores op. Any other mode requires op to be an AsyncScope, or the cast throws.
 */
class ReminderListLoader(private val activity: NotificationReminderActivity, private val mode: Int) : (Any?) -> Unit {

    /**
     * Mode 0 shows the loaded reminder lists; any other mode loads them in the background
     * and then shows them on the UI thread.
     */
    override fun invoke(op: Any?) {
        when(mode){
            0 -> {
                bindLists()
            }
            else ->{
                (op as AsyncScope).run {
                    activity.defaultList =CaloryUtils.queryRecordsFiltered(activity.app!!,true) as ArrayList<com.ralvotia.calory.model.reminder.ReminderModel>;
                    activity.customList = CaloryUtils.queryRecordsFiltered(activity.app!!,false) as ArrayList<com.ralvotia.calory.model.reminder.ReminderModel>;
                    // Posts a mode 0 loader, so views are touched only on the UI thread after both
                    // lists are filled.
                    CoroutineUtils.uiThread(this, ReminderListLoader(activity, 0))
                }
            }
        }


    }

    /**
     * Each call builds fresh adapters and layout managers, so repeated reloads replace the old
     * ones.
     */
    private fun bindLists() {

        //const the linear layout manager and adapter
        val adapter = ReminderAdapter(activity, activity, activity.app!!)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

//Set the adaptewr to the views
        activity.defaultRemindersView!!.layoutManager = layoutManager
        activity.defaultRemindersView!!.adapter = adapter


//Load the reminder list into the recycler view

        adapter.items.clear()
        adapter.items.addAll(activity.defaultList)
        adapter.notifyDataSetChanged()

//If the custom reminder list is greater than 0
        if (activity.customList.size > 0) {
            activity.customReminderLayout!!.visibility = View.VISIBLE
            // Unlike the default adapter, this one is stored on the activity.
            activity.reminderAdapter = ReminderAdapter(activity, activity, activity.app!!)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            activity.customRemindersView!!.layoutManager = layoutManager
            activity.customRemindersView!!.adapter = activity.reminderAdapter


            activity.reminderAdapter!!.items.clear()
            activity.reminderAdapter!!.items.addAll(activity.customList)
            activity.reminderAdapter!!.notifyDataSetChanged()

        } else {
            // GONE hides the empty custom section without leaving space for it.
            activity.customReminderLayout!!.visibility = View.GONE
        }
    }

}
