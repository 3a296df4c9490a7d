/*
 * A Runnable that performs one of six deferred actions on a target object, picked by
 * runnableTypeId, with runnableId as the number each action needs. The target is cast to the type
 * that action expects, so a mismatched pair throws ClassCastException when run.
 */
package app.work.dispatch

import android.app.Activity
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import app.adapter.IconAdapter
import com.ralvotia.calory.activity.plates.ChooseIconActivity
import com.google.android.gms.common.api.internal.ApiConnectionHandler
import stream.ThreadDeframer
import transport.DeframerListener
import transport.LabelUpdater
import transport.MessageDeframer

class DispatchTask(target: Any, runnableId: Int, runnableTypeId: Int) : Runnable {
    private val target: Any = target
    private val runnableId: Int = runnableId
    private val runnableTypeId: Int = runnableTypeId

    public override fun run() {
        when (runnableTypeId) {
            // Type 0 cancels the foreground service notification whose id is runnableId.
            0 -> {
                (target as SystemForegroundService).notificationManager.cancel(runnableId)
            }
            1 -> {
                val adapter = target as IconAdapter
                val listener = adapter.listener
                // runnableId is the picked item's position in the adapter list, and an index
                // outside that list throws.
                val icon = adapter.items[runnableId].icon as String
                val name = adapter.items[runnableId].name as String
                // The icon listener is the choose-icon screen: return the picked icon and close it
                val activity = listener as ChooseIconActivity
                val intent = Intent()
                intent.putExtra("icon", icon)
                intent.putExtra("icon_name", name)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            2 -> {
                (target as ApiConnectionHandler).dispatch(runnableId)
            }
            // Type 3 asks the deframer for runnableId only while it is open; any failure is
            // reported to the listener, and the deframer is then closed.
            3 -> {
                val handler = target as ThreadDeframer
                if (!(handler.deframer as MessageDeframer).isClosed()) {
                    try {
                        (handler.deframer as MessageDeframer).request(runnableId)
                    } catch (e: Throwable) {
                        (handler.listener as DeframerListener).onDeframeFailed(e)
                        (handler.deframer as MessageDeframer).close()
                    }
                }
            }
            // Type 4 forwards runnableId to request on the listener's source; any other type
            // forwards it to the updater's delegate.
            4 -> {
                (target as DeframerListener).source.request(runnableId)
            }
            else -> {
                (target as LabelUpdater).delegate.request(runnableId)
            }
        }
    }
}
