/*
 * Loads foods from a JSON file and splits them into ones already stored and ones still to add. It
 * moves between the background and the UI thread by scheduling a new instance with the next mode.
 * The chain is 1 (read the file and the active stored foods), then 0 (start 4 in the background),
 * then 4 (split), then 3 (show the lists), and mode 2 follows the save task. Every step passes its
 * data through the activity's fields, so 4 relies on 1 having run.
 */
package app.myfood

import android.os.Handler
import android.os.Looper
import android.view.View
import app.calory.util.AppStore
import app.data.StoragePaths
import app.error.AsyncScope
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity
import com.ralvotia.calory.model.myfood.MyFood
import async.CoroutineUtils
import action.DelayedAction
import java.io.FileInputStream
import java.io.InputStreamReader

// mode 1 and 4 run in the background, the other modes update the screen
class ImportFoodTask(
  val activity: ImportMyFoodActivity,
  val mode: Int,
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    when (mode) {
      0 -> updateViews()
      1 -> runAsync(p1 as AsyncScope)
      2 -> updateViews()
      3 -> updateViews()
      else -> runAsync(p1 as AsyncScope)
    }
  }

  fun runAsync(scope: AsyncScope) {
    when (mode) {
      1 -> {
        val path = StoragePaths.baseDir!!
        // Opens the path held in StoragePaths.baseDir as a file and reads all of it as UTF-8 text;
        // use closes the reader even when reading throws.
        val json = InputStreamReader(FileInputStream(path), Charsets.UTF_8).buffered().use { it.readText() }
        activity.newFoodData = MyFood.preparedMyFoodArrayFromJson(json)
        activity.existingFoodData = AppStore.getActiveMyFoods()
        CoroutineUtils.onUiThread(scope, ImportFoodTask(activity, 0))
      }

      else -> {
        val uniqueIds = ArrayList<String>()
        activity.existingFoodsList = ArrayList()
        activity.newFoodsToSave = ArrayList()
        // A food's identity is its uniqueId when foodSourceType is 7 and its foodIdentifier
        // otherwise, on both the stored and the incoming side.
        for (i in activity.existingFoodData) {
          val id = if (i.foodSourceType == 7) i.uniqueId else i.foodIdentifier
          uniqueIds.add(id)
        }
        // Example: stored ids a and b with incoming foods a and c put a under existing and c under
        // new; two incoming foods with the same id both land in the same list.
        for (i in activity.newFoodData) {
          val foodIdentifier = if (i.foodSourceType == 7) i.uniqueId else i.foodIdentifier
          if (uniqueIds.size > 0) {
            if (uniqueIds.contains(foodIdentifier)) {
              activity.existingFoodsList.add(i)
            } else {
              activity.newFoodsToSave.add(i)
            }
          } else {
            activity.newFoodsToSave.add(i)
          }
        }
        CoroutineUtils.onUiThread(scope, ImportFoodTask(activity, 3))
      }
    }
  }

  fun updateViews() {
    when (mode) {
      0 -> CoroutineUtils.doAsync(activity, ImportFoodTask(activity, 4))
      // Waits 100 ms on the main looper before running DelayedAction(activity, 27).
      2 -> Handler(Looper.getMainLooper()).postDelayed(DelayedAction(activity, 27), 100L)
      else -> {
        if (activity.newFoodsToSave.size > 0) {
          // 0 is View.VISIBLE and 8 is View.GONE; the save button hides only when both lists are
          // empty.
          activity.newFoodLayout!!.visibility = 0
          activity.newFoodAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(activity.newFoodsToSave)
            adapter.notifyDataSetChanged()
          }
        } else {
          activity.newFoodLayout!!.visibility = 8
        }
        if (activity.existingFoodsList.size > 0) {
          activity.alreadyExistLayout!!.visibility = 0
          activity.existingFoodAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(activity.existingFoodsList)
            adapter.notifyDataSetChanged()
          }
        } else {
          activity.alreadyExistLayout!!.visibility = 8
        }
        if (activity.newFoodsToSave.size <= 0 && activity.existingFoodsList.size <= 0) {
          activity.saveButton!!.visibility = 8
        } else {
          activity.saveButton!!.visibility = 0
        }
      }
    }
  }
}
