/*
 * In the background, stores each food in the form's newFoodsToSave as a new entry with its own
 * sort order, then continues with ImportFoodTask mode 2 on the UI thread.
 */
package app.myfood

import app.calory.util.AppStore
import app.error.AsyncScope
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity
import com.ralvotia.calory.model.myfood.MyFood
import async.CoroutineUtils

class SaveImportedFoodsTask(val activity: ImportMyFoodActivity) : (AsyncScope) -> Unit {
  override fun invoke(scope: AsyncScope) {
    for (i in activity.newFoodsToSave) {
      val foodModel = MyFood.getFoodModelFromImportMyFood(i as MyFood)
      val model = MyFood.initMyFood(foodModel, foodModel.sortOrder)
      AppStore.saveMyFood(model, activity.app!!, false, false)
    }
    CoroutineUtils.onUiThread(scope, ImportFoodTask(activity, 2))
  }
}
