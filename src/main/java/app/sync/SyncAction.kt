/*
 * Saves the lists handed over by a sync callback and ignores the callback's result. Mode 0 stores
 * FastingLogDataModel lists through AppStore. Mode 1 stores CaloryLog lists through CaloryLogDb,
 * then broadcasts the home-change action locally and reloads. The first list is saved with flag
 * false and the second with true.
 */
package app.sync

import android.content.Intent
import app.billing.AppConstants
import com.ralvotia.calory.utils.CaloryApplication
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import app.data.CaloryLogDb
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.fasting.FastingLogDataModel

@Suppress("UNCHECKED_CAST")
internal class SyncAction private constructor(
    private val mode: Int,
    private val context: CaloryApplication,
    private val primaryItems: ArrayList<*>,
    private val secondaryItems: ArrayList<*>
) : (Any?) -> Unit {

    /**
     * Parameter order picks the mode: context first selects mode 1, and items first selects mode
     * 0.
     */
    constructor(
        context: CaloryApplication,
        primaryItems: ArrayList<*>,
        secondaryItems: ArrayList<*>
    ) : this(1, context, primaryItems, secondaryItems)

    constructor(
        primaryItems: ArrayList<*>,
        context: CaloryApplication,
        secondaryItems: ArrayList<*>
    ) : this(0, context, primaryItems, secondaryItems)

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 skips an empty list, while mode 1 passes both lists on even when they are
                // empty.
                if (primaryItems.isNotEmpty()) {
                    AppStore.saveFastingLogs(context, primaryItems as ArrayList<FastingLogDataModel>, false)
                }
                if (secondaryItems.isNotEmpty()) {
                    AppStore.saveFastingLogs(context, secondaryItems as ArrayList<FastingLogDataModel>, true)
                }
            }

            else -> {
                CaloryLogDb.saveLogs(context, primaryItems as ArrayList<CaloryLog>, false)
                CaloryLogDb.saveLogs(context, secondaryItems as ArrayList<CaloryLog>, true)
                // The broadcast and the reload run only after both saves return.
                Intent(AppConstants.homeChangeAction).also { intent ->
                    LocalBroadcastManager2.getInstance(context).sendBroadcast(intent)
                }
                CaloryUtils.reloadWithDelay(false)
            }
        }
    }
}
