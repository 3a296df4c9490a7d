package x8

import app.myfood.ImportFoodTask
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity
import kotlin.jvm.internal.Ref

/**
 * A step posted to the main looper; [kind] picks it. 12: the manual note screen's result reached the
 * food menu: a note that was logged shows the logged message there. 13: the food at the given position leaves the
 * import screen's list of new foods (it will not be saved), and the screen's lists are shown again.
 */
class PostRunnable(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val result = target as androidx.activity.result.ActivityResult
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    (value as com.ralvotia.calory.activity.food.CommonFoodMenuActivity).showResultMessage(false)
                }
            }
            13 -> {
                val activity = target as ImportMyFoodActivity
                val index = (value as Ref.IntRef).element
                if (index in activity.newFoodsToSave.indices) activity.newFoodsToSave.removeAt(index)
                ImportFoodTask(activity, 3).invoke(activity)
            }
            else -> throw IllegalArgumentException("PostRunnable: no step for kind $kind")
        }
    }
}
