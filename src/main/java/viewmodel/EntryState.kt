package viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.analytics2.BodyStatusEvent

/** A fast as its entry screen and ring show it: the body state it reached and when it began and ended (ms). */
class EntryState(val status: BodyStatusEvent, val startMillis: Long, val endMillis: Long)

/** The entry screen's view model: the fast it shows, while one is chosen. */
class EntryViewModel : ViewModel() {
    val entry: MutableState<EntryState?> = mutableStateOf(null)
}
