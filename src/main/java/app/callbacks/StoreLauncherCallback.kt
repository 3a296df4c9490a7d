package app.callbacks

import androidx.activity.result.ActivityResultLauncher
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The result of the Health Connect screen's store launch ([kind] 26): back from the store, once
 * Health Connect is available, the permission request goes on through [launcher] for the
 * [model]'s permissions.
 */
class StoreLauncherCallback(
    private val app: CaloryApplication,
    private val launcher: Any?,
    private val model: HealthConnectModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (app.isHealthConnectAvailable()) {
            @Suppress("UNCHECKED_CAST")
            (launcher as ActivityResultLauncher<Set<String>>).launch(model.permissions)
        }
    }
}
