/*
 * On invoke, action 0 hides the plan dialog, 1 shows it with editMode true, and any other value
 * shows it with editMode false.
 */
package app.fasting

import fasting.FastingPlanViewModel2

class SetFlagAction(
    private val viewModel: FastingPlanViewModel2,
    private val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> viewModel.showPlanDialog.setValue(false)
            1 -> {
                // Set before the dialog flag, so the dialog already sees the mode when it opens.
                viewModel.editMode = true
                viewModel.showPlanDialog.setValue(true)
            }
            else -> {
                viewModel.editMode = false
                viewModel.showPlanDialog.setValue(true)
            }
        }
    }
}
