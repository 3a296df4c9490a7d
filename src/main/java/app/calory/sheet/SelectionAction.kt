package app.calory.sheet

import app.billing.AppConstants
import app.calory.util.CaloryUtils

class SelectionAction(
    private val sheet: SelectionSheet,
    private val branch: Int,
) : Function1<Int, Unit> {

    // Every branch closes the sheet and notifies the settings or profile screen; the week start
    // (branch 5) stores the picked day first, which the settings row then shows.
    override operator fun invoke(position: Int) {
        if (branch == 5) {
            sheet.application!!.prefs!!.edit().putInt("weekstart", position).apply()
            CaloryUtils.runOnBackground(AppConstants.WEEK_START, sheet.application!!)
        }
        // expandFlag true makes the sheet send a refresh broadcast before it closes.
        sheet.finishWithSelection(position, expandFlag = true)
    }
}
