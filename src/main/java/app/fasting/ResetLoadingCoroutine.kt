package app.fasting

import fasting.FastingViewModel3
import kotlinx.coroutines.CoroutineScope
import app.permission.ui.l3_2

class ResetLoadingCoroutine(private val sheetState: l3_2, private val viewModel: FastingViewModel3) : suspend (CoroutineScope) -> Unit {

    /** The form the launching code uses, with the continuation slot of a compiled coroutine. */
    constructor(sheetState: l3_2, viewModel: FastingViewModel3, continuation: Any?) : this(sheetState, viewModel)

    /**
     * Same steps as LoadingResetCoroutine: sheetState.b() runs first, then showPicker is set
     * false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        this.sheetState.b()
        this.viewModel.showPicker.value = false
    }
}
