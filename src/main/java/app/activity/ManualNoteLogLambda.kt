/*
 * Marks the activity's log as a manual entry, saves it, and then schedules follow-up work on the
 * main thread, using two modes of one callback class. Argument order picks the mode: with the
 * activity first, this is the saving step, which builds the list-first posting step and hands it
 * to runOnUi.
 */
package app.activity

import android.os.Handler
import android.os.Looper

import app.tasks.PostRunnable
import app.error.AsyncScope

import app.data.CaloryLogDb

import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity

import app.coroutines.CoroutineUtils
import app.ui.layout.setCloudKitSync
import app.ui.layout.setCloudKitUpdate
import app.ui.layout.setHealthKitSync
import app.ui.layout.setServingSize
import app.ui.layout.setServingSize_eqv
import app.ui.layout.setServingSize_eunit
import app.ui.layout.setServingSize_qty
import app.ui.layout.setPlate_uniqueId
import app.ui.layout.setUsedQuantity

class ManualNoteLogLambda private constructor(
    val mode: Int,
    val activity: AddManualNoteLogActivity,
    val list: java.util.ArrayList<Any?>
) : (Any?) -> Unit {

    constructor(activity: AddManualNoteLogActivity, list: java.util.ArrayList<Any?>) : this(1, activity, list)

    constructor(list: java.util.ArrayList<Any?>, activity: AddManualNoteLogActivity) : this(0, activity, list)

    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // obj is ignored in this mode, and the posted work runs on the main looper after
                // 200 ms.
                Handler(Looper.getMainLooper()).postDelayed(PostRunnable(14, list, activity), 200)
            }
            else -> {
                val scope = obj as AsyncScope
                val app = activity.caloryApplication!!
                val nlog = activity.caloryLog!!
                // Fixed manual serving values overwrite the log before saving: size "Manual", unit
                // "g" and quantities of 1.0.
                nlog.setCloudKitSync(false)
                nlog.setCloudKitUpdate(true)
                nlog.setHealthKitSync(false)
                nlog.setServingSize("Manual")
                nlog.setServingSize_eqv(1.0)
                nlog.setServingSize_eunit("g")
                nlog.setServingSize_qty(1.0)
                nlog.setPlate_uniqueId("")
                nlog.setUsedQuantity(1.0)
                CaloryLogDb.saveLog(app, nlog, false, false, false, 28)
                CoroutineUtils.runOnUi(scope, ManualNoteLogLambda(list, activity))
            }
        }
    }
}
