package repository

import app.data.MacroDao
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication

/** The stored macros: the tracked (active) ones, or the row of one macro type's id. */
object MacroRepository {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getTrackedMacros(app: CaloryApplication): ArrayList<MacroObject> = MacroDao.getActiveMacros(app) as ArrayList<MacroObject>

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getMacrosFor(uniqueId: String): ArrayList<MacroObject> = MacroDao.getMacroByUniqueId(uniqueId) as ArrayList<MacroObject>
}
