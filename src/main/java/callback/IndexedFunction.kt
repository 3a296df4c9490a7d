package callback

import android.app.Activity
import com.ralvotia.calory.activity.myfoods.AddCustomMyFoodActivity

/**
 * A main-thread step after a background task; [index] picks it. 17: the custom food is saved, so
 * its form closes with RESULT_OK and the my-foods list that opened it reloads.
 */
class IndexedFunction(private val target: Any?, private val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            17 -> {
                val activity = target as AddCustomMyFoodActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> throw IllegalArgumentException("IndexedFunction: no step for index $index")
        }
    }
}
