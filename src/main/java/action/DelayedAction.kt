package action

import android.app.Activity
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.ui.ScreenContentLambda
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.HealthConnectActivity
import com.ralvotia.calory.activity.food.ScanLabelActivity
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity

/**
 * A step posted to run a moment later on the main thread; [kind] picks it (5, 25, 26, 29 below). 27: the imported foods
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
            // 25, 26: the tutorial's next button row (25, the keyboard opened) or button (26, it closed)
            // comes back once the layout has settled.
            25, 26 -> (target as View).visibility = View.VISIBLE
            // 29: the Health Connect screen, resumed, shows its content (ScreenContentLambda kind 15).
            29 -> {
                val activity = target as HealthConnectActivity
                activity.findViewById<ComposeView>(R.id.heal_connect_composeView).setContent {
                    ScreenContentLambda(activity, 15).composeContent(currentComposer, 0)
                }
            }
            // 5: the label scan's camera provider is ready: its frame analysis is bound to the screen.
            5 -> {
                val activity = target as ScanLabelActivity
                val provider = activity.labelFuture.get()
                provider.unbindAll()
                provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, activity.scannerLazy.value)
            }
            else -> throw IllegalArgumentException("DelayedAction: no step for kind $kind")
        }
    }
}
