package app.calory.controller

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.DialogType

/**
 * The selection sheet's choice: the title of the row picked last and the step that hands the choice
 * on. The rows read [isSelected] to mark the picked one.
 */
class SheetController {
    var selectedTitle by mutableStateOf("")
        private set

    /** Records [title] as picked and runs [listener] with [requestCode] (the row's position); [type] is not kept. */
    fun showItem(title: String = "", listener: Function1<*, *>, type: DialogType, requestCode: Int = 0) {
        selectedTitle = title
        @Suppress("UNCHECKED_CAST")
        (listener as (Int) -> Any?)(requestCode)
    }

    /** Whether the row titled [title] is the one picked last; an empty title marks no row. */
    fun isSelected(title: String): Boolean = title.isNotEmpty() && title == selectedTitle
}
