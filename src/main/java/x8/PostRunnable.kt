package x8

import app.myfood.ImportFoodTask
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity
import kotlin.jvm.internal.Ref

/**
 * A step posted to the main looper; [kind] picks it. 13: the food at the given position leaves the
 * import screen's list of new foods (it will not be saved), and the screen's lists are shown again.
 */
class PostRunnable(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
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
