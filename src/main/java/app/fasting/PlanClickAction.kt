package app.fasting

import fasting.FastingPlanViewModel2

/**
 * A tap on the fasting plan's days chip ([kind] 1) or hours chip (any other kind): the plan's picker opens for that
 * part (the view model's days/hours choice, then its plan dialog).
 */
class PlanClickAction(private val viewModel: FastingPlanViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isDaysSelected = kind == 1
        viewModel.showPlanDialog.value = true
    }
}
