/*
 * Zero-argument action whose meaning depends on kind. Kind 0 handles a card click: it calls
 * AppUtils.handleItemClick with first. It then replaces the list in second's state with a copy in
 * which the model at index has isSelected true and every other model is kept as it is. Any other
 * kind treats first as a Regex and second as its input.
 */
package app.fasting

import fasting.BodyStatusDataModel
import helpers.AppUtils
import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem
import app.flow.MutableStateHolder
import app.text.regex.RegexMatch
import java.util.ArrayList

class SelectIndexAction(
    val first: Any?,
    val second: Any?,
    val index: Int,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                AppUtils.handleItemClick(first as FastingPlanItem)
                val state = second as MutableStateHolder
                val value = state.value as ArrayList<*>
                // Mark the item at the given index as selected
                val list = value.mapIndexed { idx, item ->
                    val model = item as BodyStatusDataModel
                    if (index == idx) {
                        model.copy(isSelected = true)
                    } else {
                        model
                    }
                }
                // Storing a new ArrayList, rather than changing the old one, leaves lists that
                // LazyListBuilder already read untouched.
                state.value = ArrayList(list)
                return Unit
            }

            else -> {
                val pattern = first as Regex
                val input = second as CharSequence
                val m = pattern.toPattern().matcher(input)
                // Matcher.find(index) resets the matcher and searches from index, throwing
                // IndexOutOfBoundsException when index is negative or beyond the input length.
                // When nothing matches, the result is null.
                return if (m.find(index)) RegexMatch(m, input) else null
            }
        }
    }
}
