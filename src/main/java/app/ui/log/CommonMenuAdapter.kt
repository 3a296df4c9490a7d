package app.ui.log

import app.data.SharedInstances
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Runs on the UI thread once a food from the menu is logged ([FoodLogCreator]): the recent-foods
 * list is brought up to date from the new log entries ([logIds]).
 */
class CommonMenuAdapter(
    val cloudSync: Boolean,
    val model: FoodModel,
    val logIds: ArrayList<String>,
    val application: CaloryApplication,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        SharedInstances.importer.syncLogs(application, logIds)
    }
}
