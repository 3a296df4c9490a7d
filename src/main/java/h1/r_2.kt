@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package h1

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A compiled semantics block, told apart by [kind]: 2 is a bottom sheet's drag handle (arguments:
 * the sheet state, the dismiss, expand and collapse labels, the dismiss step and the sheet's
 * scope): dismiss always, expand from the half-open sheet, collapse an open sheet that can be half
 * open.
 */
class r_2(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            2 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                val sheetState = arg1 as SheetState
                val onDismiss = arg5 as Function0<*>
                val scope = arg6 as CoroutineScope
                semantics.dismiss(arg2 as String) {
                    onDismiss()
                    true
                }
                if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                    semantics.expand(arg3 as String) {
                        scope.launch { sheetState.expand() }
                        true
                    }
                } else if (sheetState.hasPartiallyExpandedState) {
                    semantics.collapse(arg4 as String) {
                        scope.launch { sheetState.partialExpand() }
                        true
                    }
                }
            }
        }
    }
}
