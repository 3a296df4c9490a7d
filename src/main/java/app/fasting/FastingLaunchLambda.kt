/*
 * Runs one fasting action per variant. Variants 0 and 1 launch a coroutine that calls b() on the
 * sheet state and hides the picker. Any other variant launches ReloadFastingCoroutine2 in a scope
 * taken from the view model, then ClearLoadingCoroutine in scope.
 */
package app.fasting

import fasting.FastingViewModel3
import fasting.ReloadFastingCoroutine2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.permission.ui.l3_2

class FastingLaunchLambda(private val scope: CoroutineScope, private val sheetState: l3_2, private val viewModel: FastingViewModel3, private val variant: Int) : () -> Unit {

    /**
     * Takes the same fields in another order and always sets variant 2, so it takes the reload
     * branch.
     */
    constructor(viewModel: FastingViewModel3, scope: CoroutineScope, sheetState: l3_2) : this(scope, sheetState, viewModel, 2)

    override fun invoke() {
        when(this.variant) {
            0 -> {
                scope.launch(block = LoadingResetCoroutine(this.sheetState, this.viewModel))
                return
            }
            1 -> {
                scope.launch(block = ResetLoadingCoroutine(this.sheetState, this.viewModel))
                return
            }
        }

        val viewModelScope = androidx.camera.extensions.internal.sessionprocessor.d_2.C(this.viewModel)
        // Neither launch waits for the other.
        viewModelScope.launch(block = ReloadFastingCoroutine2(this.viewModel))
        scope.launch(block = ClearLoadingCoroutine(this.sheetState, this.viewModel))
    }
}
