package permission

import app.billing.ActionCallback
import com.ralvotia.calory.activity.BaseActivity

/**
 * The permission prompt's "Allow" button (kind 18: notifications): asks for the notification permission;
 * the [listener] hears the result.
 */
class PermissionRequestAction(val kind: Int, val activity: BaseActivity, val listener: ActionCallback) : () -> Unit {
    override fun invoke() {
        activity.requestPermissionForType(listener, 0)
    }
}
