/*
 * Click action for rows that are not cast back to their own enum: index picks the listener handed
 * to the controller's showItem, and flags carries the tapped row's position, either as requestCode
 * or, for index 0, into ProfileSaveAction.
 */
package app.calory.sheet

import app.ui.layout.ProfileSaveAction
import app.calory.controller.SheetController

class PrefSelectAction(
    private val controller: SheetController,
    private val sheet: SelectionSheet,
    private val flags: Int,
    private val index: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        // SettingsItemsContent passes 0 for ThemeMode, 1 for LbsStep, 2 for WeightStep, 3 for
        // Weekday and 4 for PreferenceKeys rows; values 1 to 3 map to SelectionAction branches 3
        // to 5, and any other value maps to branch 6.
        when (index) {
            0 -> {
                controller.showItem(
                    title = "",
                    listener = ProfileSaveAction(sheet, flags, 4),
                    type = sheet.dialogType,
                )
            }

            1 -> {
                controller.showItem(
                    title = "",
                    listener = SelectionAction(sheet, 3),
                    type = sheet.dialogType,
                    requestCode = flags,
                )
            }

            2 -> {
                controller.showItem(
                    title = "",
                    listener = SelectionAction(sheet, 4),
                    type = sheet.dialogType,
                    requestCode = flags,
                )
            }

            3 -> {
                controller.showItem(
                    listener = SelectionAction(sheet, 5),
                    type = sheet.dialogType,
                    requestCode = flags,
                )
            }

            else -> {
                controller.showItem(
                    listener = SelectionAction(sheet, 6),
                    type = sheet.dialogType,
                    requestCode = flags,
                )
            }
        }
    }
}
