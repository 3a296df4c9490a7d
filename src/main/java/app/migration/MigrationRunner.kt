/*
 * Walks three repository lists in order, plate foods, my foods, then recent logs, handing each
 * item with the application context to its repository and spending one unit of a shared counter
 * per item handled. A pass stops early when the counter reaches zero or CaloryUtils.isConnected
 * reports false; every normal exit logs the end of the process and sends a widget update with 0.
 */
package app.migration

import androidx.appcompat.app.v_2
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import app.compat.CompatHolder
import app.fasting.ui.Dispatcher
import kotlin.jvm.internal.Ref
import app.calory.util.CaloryUtils

/**
 * A shared mutable box, so the caller sees how many units remain after the run.
 */
class MigrationRunner(
    private val recordCounter: Ref.LongRef,
    private val plateFoodRepo: CompatHolder,
    private val context: CaloryApplication,
    private val myFoodRepo: Dispatcher,
    private val recentLogRepo: v_2,
) {

    suspend fun runMigration() {

// Migrates plate foods, then my foods, then recent logs while records remain and the device is online
if (recordCounter.element > 0L) {
    CaloryUtils.logWithTag("------------------------------------------------------------", "RunMigration:")
    val plateFoodList = plateFoodRepo.fetchRemoteData()
    CaloryUtils.logWithTag("PlateFoodList: ${plateFoodList.size}", "RunMigration:")
    val iterator = plateFoodList.iterator()

    while (iterator.hasNext()) {
        val plateFood = iterator.next() as Food
        // Checked before each item: with a counter of 3 and five plate foods, three are handled,
        // the counter ends at 0, and the later passes are skipped.
        if (recordCounter.element <= 0L) {
            break
        }
        if (!CaloryUtils.isConnected(context)) {
            break
        }
        val result = plateFoodRepo.saveFood(plateFood, context)
        CaloryUtils.logWithTag("PlateFood: ${result}", "RunMigration:")
        // The result is only logged, so the counter drops for each attempt whatever it returned.
        recordCounter.element--
    }
}

if (recordCounter.element > 0L) {
    CaloryUtils.logWithTag("------------------------------------------------------------", "RunMigration:")
    val myFoodList = myFoodRepo.fetchItems()
    CaloryUtils.logWithTag("MyFoodList: ${myFoodList.size}", "RunMigration:")
    val iterator2 = myFoodList.iterator()

    while (iterator2.hasNext()) {
        val foodItem = iterator2.next() as MyFood
        if (recordCounter.element <= 0L) {
            break
        }
        if (!CaloryUtils.isConnected(context)) {
            break
        }
        val myFoodResult = myFoodRepo.analyzeFood(foodItem, context)
        CaloryUtils.logWithTag("MyFood: ${myFoodResult}", "RunMigration:")
        recordCounter.element--
    }
}

// Returns before fetching recent logs when the first two passes used up the counter.
if (recordCounter.element <= 0L) {
    CaloryUtils.logWithTag("Migration Process end: ", "RunMigration:")
    CaloryUtils.sendWidgetUpdate(0)
    return Unit
}
CaloryUtils.logWithTag(" ------------------------------------------------------------", "RunMigration:")
val recentLogList = recentLogRepo.y()
CaloryUtils.logWithTag("RecentLogList: ${recentLogList.size}", "RunMigration:")
val iterator3 = recentLogList.iterator()
while (iterator3.hasNext()) {
    val recentLog = iterator3.next() as RecentCaloryLog
    if (recordCounter.element <= 0L) {
        CaloryUtils.logWithTag("Migration Process end: ", "RunMigration:")
        CaloryUtils.sendWidgetUpdate(0)
        return Unit
    }
    // Going offline jumps to the same end log and widget update as finishing the list.
    if (!CaloryUtils.isConnected(context)) {
        break
    }
    val recentLogResult = recentLogRepo.A(recentLog, context)
    CaloryUtils.logWithTag("RecentLog: ${recentLogResult}", "RunMigration:")
    recordCounter.element--
}
CaloryUtils.logWithTag("Migration Process end: ", "RunMigration:")
CaloryUtils.sendWidgetUpdate(0)
return Unit
    }
}
