package app.ui

import androidx.compose.runtime.MutableState
import app.macro2.MainViewModel
import unnamed.MacroType

// The macro editor's view-model states and default colour under the names that its content (ScreenContentLambda 24) uses.

/** The goal's text. */
val MainViewModel.goalText: MutableState<String>
    get() = searchText

/** Whether the macro is tracked. */
val MainViewModel.enabled: MutableState<Boolean>
    get() = searchActive

/** The colour's hex text. */
val MainViewModel.color: MutableState<String>
    get() = nameText

/** The type's own colour, "#RRGGBB". */
fun MacroType.defaultColor(): String = color()
