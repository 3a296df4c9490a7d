package s1

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The modal bottom sheet's accessibility actions as compiled code builds them: each runs its step and reports that it was handled.

/** Dismiss: runs [onDismiss]. */
class e2_2(private val onDismiss: Function0<*>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        onDismiss()
        return true
    }
}

/** Expand: opens the sheet fully, in [scope]. */
@OptIn(ExperimentalMaterial3Api::class)
class b2_2(private val sheetState: SheetState, private val scope: CoroutineScope, private val target: SheetState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { target.expand() }
        return true
    }
}

/** Collapse: brings the sheet back to partly expanded, in [scope]. */
@OptIn(ExperimentalMaterial3Api::class)
class u_2(private val kind: Int, private val sheetState: SheetState, private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { sheetState.partialExpand() }
        return true
    }
}
