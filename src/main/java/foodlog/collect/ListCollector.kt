package foodlog.collect

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

/** Compose's read-only interaction source, under the name that the collectors take. */
typealias FoodLogSource = InteractionSource

/** The source's stream of interactions. */
val FoodLogStore.recordFilter: Flow<Interaction>
    get() = interactions

/**
 * Keeps the interactions of one kind that have started and not yet ended in [buffer], and sets
 * [flow] to whether any is going on: kind 0 presses, kind 1 focus, kind 2 hovers (as Compose's
 * collectIsPressedAsState, collectIsFocusedAsState and collectIsHoveredAsState do).
 */
class ListCollector(
    private val buffer: ArrayList<Any>,
    private val flow: MutableState<Any?>,
    private val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (kind) {
            0 -> when (value) {
                is PressInteraction.Press -> buffer.add(value)
                is PressInteraction.Release -> buffer.remove(value.press)
                is PressInteraction.Cancel -> buffer.remove(value.press)
            }
            1 -> when (value) {
                is FocusInteraction.Focus -> buffer.add(value)
                is FocusInteraction.Unfocus -> buffer.remove(value.focus)
            }
            else -> when (value) {
                is HoverInteraction.Enter -> buffer.add(value)
                is HoverInteraction.Exit -> buffer.remove(value.enter)
            }
        }
        flow.value = buffer.isNotEmpty()
    }
}
