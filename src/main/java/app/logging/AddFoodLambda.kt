package app.logging

import app.calory.sheet.AddLogDialog

/** The add-log sheet's confirmed calorie entry: logs the typed calories ([AddLogDialog.addFoodByAmount]). */
class AddFoodLambda(private val dialog: AddLogDialog, private val calories: Int, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        dialog.addFoodByAmount(calories)
    }
}
