// Stand-in for Wear Compose Material's Picker and PickerGroup (androidx.wear.compose.material),
// which Maven Central does not serve: a picker is a LazyColumn of its options whose selected option
// is the PickerState's; tapping an option selects it, scrolling moves the selection.
package androidx.wear.compose.material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The picker's options and selection. The list keeps the selected option at its top; scrolling the
 * list (by touch, rotary input or scrollBy) moves the selection to the first visible option.
 */
class PickerState(initialNumberOfOptions: Int, initiallySelectedOption: Int = 0, val repeatItems: Boolean = true) :
    ScrollableState {
    var numberOfOptions by mutableIntStateOf(initialNumberOfOptions)

    internal val listState = LazyListState(initiallySelectedOption.coerceIn(0, maxOf(0, initialNumberOfOptions - 1)))

    private var chosen by mutableIntStateOf(-1)

    /** The selected option: the one last scrolled to or tapped. */
    val selectedOption: Int
        get() = (if (chosen >= 0) chosen else listState.firstVisibleItemIndex).coerceIn(0, maxOf(0, numberOfOptions - 1))

    suspend fun scrollToOption(index: Int) {
        chosen = -1
        listState.scrollToItem(index)
    }

    suspend fun animateScrollToOption(index: Int) = scrollToOption(index)

    internal fun select(index: Int) {
        chosen = index
    }

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        chosen = -1
        listState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float) = listState.dispatchRawDelta(delta)

    override val isScrollInProgress: Boolean get() = listState.isScrollInProgress
}

@Composable
fun rememberPickerState(initialNumberOfOptions: Int, initiallySelectedOption: Int = 0, repeatItems: Boolean = true): PickerState =
    remember { PickerState(initialNumberOfOptions, initiallySelectedOption, repeatItems) }

/** Whether the system's touch exploration (a screen reader) is on. */
interface TouchExplorationStateProvider {
    @Composable
    fun touchExplorationState(): State<Boolean>
}

@Composable
fun Picker(
    state: PickerState,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    onSelected: () -> Unit = {},
    separation: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    option: @Composable PickerScope.(optionIndex: Int) -> Unit
) {
    LazyColumn(
        modifier = modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        state = state.listState,
        verticalArrangement = Arrangement.spacedBy(separation),
        horizontalAlignment = Alignment.CenterHorizontally,
        userScrollEnabled = userScrollEnabled && !readOnly
    ) {
        items(state.numberOfOptions) { index ->
            val selected = index == state.selectedOption
            Box(
                Modifier
                    .alpha(if (selected) 1f else 0.5f)
                    .semantics { this.selected = selected }
                    .clickable {
                        state.select(index)
                        onSelected()
                    },
                contentAlignment = Alignment.Center
            ) { PickerScopeImpl(selected).option(index) }
        }
    }
}

/** What an option's content knows: whether it is the selected one. */
interface PickerScope {
    val selectedOption: Boolean
}

private class PickerScopeImpl(override val selectedOption: Boolean) : PickerScope

/** Which picker of a group has the focus; -1 for none. */
class PickerGroupState(initiallySelectedIndex: Int = 0) {
    var selectedIndex by mutableIntStateOf(initiallySelectedIndex)
}

@Composable
fun rememberPickerGroupState(initiallySelectedIndex: Int = 0): PickerGroupState =
    remember { PickerGroupState(initiallySelectedIndex) }

/** One picker of a group, with what the group hands to its Picker. */
class PickerGroupItem(
    val pickerState: PickerState,
    val modifier: Modifier = Modifier,
    val contentDescription: String? = null,
    val onSelected: () -> Unit = {},
    val readOnlyLabel: @Composable (BoxScope.() -> Unit)? = null,
    val option: @Composable PickerScope.(optionIndex: Int, pickerSelected: Boolean) -> Unit
)

/** The group's pickers side by side; selecting an option focuses that picker. */
@Composable
fun PickerGroup(
    vararg pickers: PickerGroupItem,
    modifier: Modifier = Modifier,
    pickerGroupState: PickerGroupState = rememberPickerGroupState(),
    onSelected: (selectedIndex: Int) -> Unit = {},
    autoCenter: Boolean = true,
    propagateMinConstraints: Boolean = false,
    touchExplorationStateProvider: TouchExplorationStateProvider? = null,
    separator: (@Composable (Int) -> Unit)? = null
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        pickers.forEachIndexed { index, item ->
            val pickerSelected = index == pickerGroupState.selectedIndex
            Picker(
                state = item.pickerState,
                contentDescription = item.contentDescription,
                modifier = item.modifier,
                onSelected = {
                    pickerGroupState.selectedIndex = index
                    onSelected(index)
                    item.onSelected()
                },
                option = { optionIndex -> item.option(this, optionIndex, pickerSelected) }
            )
            if (separator != null && index < pickers.size - 1) separator(index)
        }
    }
}
