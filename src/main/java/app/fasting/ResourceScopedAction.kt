package app.fasting

import kotlin.jvm.internal.Lambda
import targetactions.TargetActions
import androidx.compose.ui.platform.SoftwareKeyboardController as ActionTarget

/**
 * Runs [liveRefreshTask] together with [TargetActions.applyTo] on [arg]:
 * modes 0 and 1 apply first, any other mode runs the task first.
 */
class ResourceScopedAction(
    val arg: ActionTarget?,
    val liveRefreshTask: () -> Unit,
    val mode: Int
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Defaults to mode 2, where the refresh task runs before applyTo.
     */
    constructor(liveRefreshTask: () -> Unit, arg: ActionTarget?) : this(arg, liveRefreshTask, 2)

    override fun invoke() {
        when (mode) {
            0 -> {
                TargetActions.applyTo(arg)
                liveRefreshTask.invoke()
            }
            // Same order as mode 0: applyTo first, then the task.
            1 -> {
                TargetActions.applyTo(arg)
                liveRefreshTask.invoke()
            }
            else -> {
                liveRefreshTask.invoke()
                TargetActions.applyTo(arg)
            }
        }
    }
}
