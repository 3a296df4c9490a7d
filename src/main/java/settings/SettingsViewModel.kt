package settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The settings selection sheet's state: the picker's title and the text of the current choice, as
 * Compose state that the sheet's content reads. Both start empty until the sheet's content sets them.
 */
class SettingsViewModel(val application: CaloryApplication) : ViewModel() {
    val title: MutableState<String> = mutableStateOf("")
    val selectedValue: MutableState<String> = mutableStateOf("")
}

/** Builds [SettingsViewModel] around the application given to the constructor. */
class SettingsViewModelFactory(private val application: CaloryApplication) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that SettingsViewModel can be assigned to gets a new instance, and every other
        // class throws.
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SettingsViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
