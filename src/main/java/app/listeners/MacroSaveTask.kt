/*
 * Builds a macro update from the screen's current state and the given goal value, then writes it
 * through MacroDao. The update carries the macro's uniqueId, its other settings, the switch state,
 * a cloud update flag and the current time. After the write, it runs CallbackDispatcher with code
 * 16 on the same scope.
 */
package app.listeners

import app.calory.util.CaloryUtils
import app.error.AsyncScope
import concurrency.CoroutineUtils
import app.data.MacroDao
import app.ui.callbacks.CallbackDispatcher
import com.ralvotia.calory.activity.macro.MacroEditActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication

// Saves the edited goal of a macro in the background, then hands back to the activity.
class MacroSaveTask(val activity: MacroEditActivity, val goalValue: Double) :
    Function1<AsyncScope, Unit> {
    override fun invoke(scope : AsyncScope) {
        // Only the fields set below are given values; the rest keep their MacroObject defaults.
        var macroObject: MacroObject = MacroObject()
        macroObject.uniqueId = activity.macro!!.uniqueId
        macroObject.goalValue = goalValue
        macroObject.isEnabled = activity.enabledSwitch!!.isChecked
        // The flag and the fresh date let a later cloud sync pick up this edit.
        macroObject.isCloudKitUpdate = true
        macroObject.lastUpdatedDate = CaloryUtils.getCurrentDateTimeString()
        macroObject.macroOtherSettings = activity.macro!!.macroOtherSettings
        val app: CaloryApplication = activity.app!!
        MacroDao.updateMacro(app, macroObject)
        // The callback runs only after updateMacro has returned.
        CoroutineUtils.runInScope(scope, CallbackDispatcher(activity, 16))
    }
}
