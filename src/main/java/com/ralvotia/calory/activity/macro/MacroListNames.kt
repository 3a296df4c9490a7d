package com.ralvotia.calory.activity.macro

import app.data.MacroDao
import app.async.CoroutineUtils
import app.macro.MacroAdapter
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jetbrains.anko.AnkoAsyncContext

// The macro list screen's data and adapters under the names it uses, over the app's macro table (MacroDao)
// and its macro row adapter.

/** The tracked (enabled) macros and the others. */
class MacroLists(val activeMacros: ArrayList<MacroObject>, val inactiveMacros: ArrayList<MacroObject>)

/** Loads the macros off the main thread and splits them into enabled and not enabled. */
class MacroListLoader(val app: CaloryApplication) {
    fun loadAll(): Flow<MacroLists> = flow {
        val all = MacroDao.getAllMacros(app).filterIsInstance<MacroObject>()
        emit(MacroLists(ArrayList(all.filter { it.isEnabled }), ArrayList(all.filter { !it.isEnabled })))
    }.flowOn(Dispatchers.IO)
}

/** The app's macro table, as the screen reads it after an edit. */
class MacroTable(val app: CaloryApplication) {
    fun macroDao3(): MacroTable = this

    fun getAll(): List<MacroObject> = MacroDao.getAllMacros(app).filterIsInstance<MacroObject>()
}

val CaloryApplication.macroDB: MacroTable
    get() = MacroTable(this)

/** The rows of the enabled macros. */
fun MacroListAdapter(activity: MacroListingActivity, macros: List<Any?>): MacroAdapter =
    MacroAdapter(activity, CaloryApplication.instance, activity).apply { items.addAll(macros.filterIsInstance<MacroObject>()) }

/** The rows of the macros that are not tracked. */
fun MacroInActiveListAdapter(activity: MacroListingActivity, macros: List<Any?>): MacroAdapter =
    MacroAdapter(activity, CaloryApplication.instance, activity).apply { items.addAll(macros.filterIsInstance<MacroObject>()) }

/**
 * SwitchCallback kind 21's step after an edit, run on a worker thread: back on the main thread the list screen, while it
 * is still there, is rebuilt ([BaseActivity.reloadActivity]) and its onCreate loads both lists again through
 * [MacroListLoader]. [mode] is the caller's 1 (load, then show), which the screen's own loading does in one.
 */
class MacroListReload(val activity: MacroListingActivity, val mode: Int) : (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(scope: AnkoAsyncContext<*>) {
        CoroutineUtils.uiThread(scope) { screen: MacroListingActivity -> BaseActivity.reloadActivity(screen) }
    }
}
