package sheet

import app.calory.sheet.AddLogDialog
import app.calory.sheet.FragmentCallback

/**
 * The add-log sheet's deferred step, once its lists are set up: kind 1 loads the plates and meal types
 * on a worker thread (FragmentCallback 1), which hands them back to the lists on the UI thread.
 */
class AddLogAction(private val dialog: AddLogDialog, private val kind: Int) : Runnable {
    override fun run() {
        concurrency.CoroutineUtils.runAsync(dialog, FragmentCallback(dialog, kind))
    }
}
