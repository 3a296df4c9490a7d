package macros

import app.data.MacroDao
import com.ralvotia.calory.utils.CaloryApplication

/** The macros that the home screen tracks: enabled, not archived, in their sort order. */
fun makerItemProcessing(appData: CaloryApplication): ArrayList<*> = MacroDao.getActiveMacros(appData)
