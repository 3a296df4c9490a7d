/*
 * Runs teardown when something is disposed, with the tag choosing the kind of target: an activity
 * result launcher, a list of cancellable tasks, a pinned handle, a popup or dialog window, a
 * stored dispose lambda, or a job held in a Ref. The target is cast per tag, so tag and target
 * must match, and any tag above 8 falls to the job-cancelling branch. Each call acts on the
 * target's state at dispose time, not at construction.
 */
package app.callbacks

import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.foundation.lazy.layout.m0_2
import coroutines.ViewTreeOwners
import dialogs.DialogLayout
import dialogs.DialogWrapper
import effects.DisposeAction
import java.util.concurrent.CopyOnWriteArrayList
import jobs.TaskJob
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.PinnableContainer.PinnedHandle as NodeHandle
import popup.PopupLayout
import state.Disposable
import tasks.CancellableTask
import util.CommonUtils

// Shared dispose action whose behaviour is picked by tag
class SwitchRunnable(
    val target: Any,
    val tag: Int
) : Disposable {
    override fun dispose() {
        when (tag) {
            0 -> {
                val target = this.target as LauncherHolder<*>
                val launcher = target.launcher
                if (launcher != null) {
                    launcher.unregister()
                } else {
                    // Disposing before the launcher has been set fails loudly instead of silently
                    // doing nothing.
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }
            1 -> {
                val target = this.target as CancellableRegistry
                (target.cancellables as CopyOnWriteArrayList<CancellableTask>).forEach {
                    it.cancel()
                }
            }
            2 -> {
                val target = this.target as c0_2
                target.d = null
            }
            3 -> {
                val target = this.target as m0_2
                val mActiveCount = target.d.i()
                for (nodeIndex in 0 until mActiveCount) {
                    target.b()
                }
            }
            4 -> {
                val target = this.target as NodeHandle
                target.release()
            }
            5 -> {
                val target = this.target as PopupLayout
                // Content is disposed and the view-tree owners are cleared before the window view
                // is removed, and removeViewImmediate detaches it synchronously.
                target.disposeContent()
                CommonUtils.setLifecycleOwner(target, null)
                ViewTreeOwners.setSavedStateOwner(target, null)
                val treeObserver = target.anchorView.getViewTreeObserver()
                treeObserver.removeOnGlobalLayoutListener(target)
                target.windowManager.removeViewImmediate(target)
            }
            6 -> {
                val target = this.target as DisposeAction
                target.onDispose.invoke()
            }
            7 -> {
                val target = this.target as DialogWrapper
                target.dismiss()
                target.dialogLayout.disposeContent()
            }
            8 -> {
                val target = this.target as DialogLayout
                target.disposeContent()
                CommonUtils.setLifecycleOwner(target, null)
                target.windowManager.removeViewImmediate(target)
            }
            else -> {
                // element is read at dispose time, so the job stored in the Ref last is the one
                // that gets cancelled.
                val target = this.target as Ref.ObjectRef<*>
                val scope = target.element as TaskJob
                scope.cancel(null)
            }
        }
    }
}
