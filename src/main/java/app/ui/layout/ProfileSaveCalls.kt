package app.ui.layout

import app.calory.sheet.SelectionSheet
import app.calory.util.CaloryUtils
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.model.profile.ProfileModel

// Members under the names that ProfileSaveAction calls: the profile row update (2), the serving
// selection (3) and the selection sheet's choice (4 and up).

fun ProfileModel.getUniqueId(): String = uniqueId

/** The time of a change, as the profile's last-updated column keeps it. */
fun CaloryUtils.Companion.currentDate(): String = getCurrentDateTimeString()

/** Selects the serving weight at [index]. */
fun FoodLogViewModel.applySelection(index: Int) = selectWeight(index)

/** The sheet's kind of selection (read, not used, before a choice is made). */
val SelectionSheet.Companion.sheetType: Int
    get() = DEFAULT_FLAGS

/** The choice at [index] is made: the screens are told (when [notify]) and the sheet closes. */
fun SelectionSheet.setSelected(index: Int, notify: Boolean) = finishWithSelection(index, notify)
