/*
 * Run as a coroutine, it calls b() on the sheet state, then sets the view model's showPicker to
 * false.
 */
package app.fasting

import fasting.FastingViewModel3
import kotlinx.coroutines.CoroutineScope
import app.permission.ui.l3_2

class LoadingResetCoroutine(private val sheetState: l3_2, private val viewModel: FastingViewModel3) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.sheetState.b()
        this.viewModel.showPicker.value = false
    }
}
