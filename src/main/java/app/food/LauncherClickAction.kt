package app.food

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The Health Connect page's clicks, by [kind]. 5, the allow button: with Health Connect on the
 * device, asks through [launcher] for the permissions of the model ([target]); without it, shows the
 * install dialog ([showDialog]). 6, the dialog's install button: closes the dialog and opens the
 * store page ([target], an Intent) through [launcher].
 */
class LauncherClickAction(
    private val app: CaloryApplication,
    private val launcher: Any?,
    private val target: Any?,
    private val showDialog: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> if (app.isHealthConnectAvailable()) {
                (launcher as ActivityResultLauncher<Set<String>>).launch((target as HealthConnectModel).permissions)
            } else {
                showDialog.value = true
            }
            else -> {
                showDialog.value = false
                (launcher as ActivityResultLauncher<Intent>).launch(target as Intent)
            }
        }
    }
}
