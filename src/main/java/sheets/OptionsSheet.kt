package sheets

import app.calory.sheet.SelectionSheet

/** The selection sheet, under the name that DispatchLambda kind 28 closes it by. */
typealias OptionsSheet = SelectionSheet

/**
 * finishWithSelection(requestCode, expandFlag) with its defaults as compiled code passes them: bit 1 of
 * [defaults] leaves [expandFlag] at false (the request code is always the default 0).
 */
fun SelectionSheet.Companion.applyOptions(sheet: SelectionSheet, expandFlag: Boolean, defaults: Int) =
    sheet.finishWithSelection(0, if (defaults and 2 != 0) false else expandFlag)
