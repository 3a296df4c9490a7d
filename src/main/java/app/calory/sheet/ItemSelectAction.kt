package app.calory.sheet

import app.calory.controller.SheetController
import app.calory.model.ActivityLevel
import unnamed.Converters
import unnamed.PaceOptions

/**
 * index sets the enum the item is cast to: 0 for Converters, 1 for ActivityLevel, any other value
 * for PaceOptions. An item of another type throws ClassCastException on click.
 * The item's position in its enum (its row in the sheet) is handed on as requestCode.
 */
class ItemSelectAction(
    private val controller: SheetController,
    private val item: Enum<*>,
    private val sheet: SelectionSheet,
    private val index: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        if (index != 0) {
            if (index != 1) {
                controller.showItem(
                    title = (item as PaceOptions).title,
                    listener = SelectionAction(sheet, 2),
                    type = sheet.dialogType,
                    requestCode = item.ordinal,
                )
            } else {
                controller.showItem(
                    title = (item as ActivityLevel).title,
                    listener = SelectionAction(sheet, 1),
                    type = sheet.dialogType,
                    requestCode = item.ordinal,
                )
            }
        } else {
            controller.showItem(
                title = (item as Converters).title,
                listener = SelectionAction(sheet, 0),
                type = sheet.dialogType,
                requestCode = item.ordinal,
            )
        }
    }
}
