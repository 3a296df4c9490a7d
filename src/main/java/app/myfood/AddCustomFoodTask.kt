/*
 * Saves the food being edited on the add-custom-food form as a stored food, then runs
 * IndexedFunction(activity, 17) on the UI thread. An update keeps the food's existing sort order.
 * A new food first gets the next sort order, a fresh random id and the migrated added-sugars flag
 * on myFood, before it is converted and saved.
 */
package app.myfood

import app.calory.util.AppStore
import app.error.AsyncScope
import async.CoroutineUtils
import callback.IndexedFunction
import com.ralvotia.calory.activity.myfoods.AddCustomMyFoodActivity
import com.ralvotia.calory.model.myfood.MyFood
import java.util.UUID

class AddCustomFoodTask(val activity: AddCustomMyFoodActivity) : (AsyncScope) -> Unit {
  override fun invoke(scope: AsyncScope) {
    val sortOrder: Int
    if (activity.isUpdate) {
      sortOrder = activity.myFood!!.sortOrder
    } else {
      sortOrder = AppStore.getNextSortOrder(activity.application5!!)
      val uniqueId = UUID.randomUUID().toString()
      activity.myFood!!.uniqueId = uniqueId
      activity.myFood!!.isAddedSugarsMigrated = true
    }
    val model = MyFood.initMyFood(MyFood.getFoodModel(activity.myFood!!), sortOrder)
    AppStore.saveMyFood(model, activity.application5!!, activity.isUpdate, true)
    CoroutineUtils.onUiThread(scope, IndexedFunction(activity, 17))
  }
}

/** The form's application: the running one, which the form itself holds. */
private val AddCustomMyFoodActivity.application5 get() = com.ralvotia.calory.utils.CaloryApplication.getAppInstance()
