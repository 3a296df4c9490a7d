package app.fasting.ui

import app.migration.MyFoodMigrationRequest
import app.migration.PendingMyFoodsQuery
import callbacks.ErrorResultListener
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The my-food step of the added-sugars migration (MigrationRunner): reads the my foods still waiting for it
 * and sends each one's food lookup, both on [dispatcher].
 */
class Dispatcher(private val dispatcher: CoroutineDispatcher) {

    /** The my foods not yet migrated ([PendingMyFoodsQuery]). */
    suspend fun fetchItems(): List<*> =
        withContext(dispatcher, PendingMyFoodsQuery(2, null) as suspend CoroutineScope.() -> Any?) as List<*>

    /** Sends [food]'s lookup and waits for the code its reply ends with (200, or 400 on a failure). */
    suspend fun analyzeFood(food: MyFood, app: CaloryApplication): Any? {
        val outcome = ErrorResultListener()
        withContext(dispatcher, MyFoodMigrationRequest(food, outcome, app, null) as suspend CoroutineScope.() -> Any?)
        return outcome.await()
    }
}
