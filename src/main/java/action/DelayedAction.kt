package action

import android.app.Activity
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity

/**
 * A step posted to run a moment later on the main thread; [kind] picks it. 27: the imported foods
 * are saved, so the import screen closes with RESULT_OK and the my-foods list that opened it
 * reloads.
 */
class DelayedAction(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val activity = target as ImportMyFoodActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> throw IllegalArgumentException("DelayedAction: no step for kind $kind")
        }
    }
}
