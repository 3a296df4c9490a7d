/*
 * Holds the current theme colours as Compose state. The state starts at purpleTheme and is
 * replaced once the stored theme name has been loaded from the database repository and mapped to
 * colours. The load runs once, in a coroutine launched at construction, so screens first draw in
 * purple and then recompose.
 */
package com.ralvotia.calory.presentation.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.utils.Utility
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.wear.compose.material.Colors
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeViewModel @Inject constructor(private val databaseRepository: DatabaseRepository) :
    ViewModel() {
    private val _themeColor = mutableStateOf(purpleTheme.colors)
    /**
     * The state is exposed as MutableState, so callers can also overwrite the colours directly.
     */
    val themeColor: MutableState<Colors> get() = _themeColor

    init {
        viewModelScope.launch {
            val color = databaseRepository.getThemeColorName()
            _themeColor.value = Utility.getThemeColors(color)
        }
    }

}
