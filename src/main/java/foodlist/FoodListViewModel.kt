package foodlist

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// A grouped food list of another version of the app (CallbackDispatcher kind 23, which nothing
// creates); only what that kind reads and sets is declared.

/** A group of the list and its items. */
class FoodGroup(@JvmField val items: List<Any?>)

/** The list's groups and the group and item picked in them. */
abstract class FoodListViewModel : ViewModel() {
    abstract var selectedItemIndex: Int
    abstract var selectedGroupIndex: Int
    abstract val groupsData: MutableStateFlow<Any?>
}
