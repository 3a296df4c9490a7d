package selection

import androidx.compose.runtime.MutableState

/** A selection sheet's state: its title, which the sheet shows above the choices. */
class SelectionState(val title: MutableState<Any?>)
