/*
 * Provides two shared measure blocks that change a child's reported size by twice the padding
 * default without changing its constraints. Placement goes to PaddedPlacementLambda with the same
 * padding and mode.
 */
package app.ui.log

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

class PaddingMeasureBlock(val mode: Int) : Lambda<MeasureResult>(3),
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        return when (mode) {
            // Mode 0 shrinks the measured size by the padding, any other mode grows the size by it
            0 -> {
                val placeable = measurable.measure(constraints)
                // Both sides lose the doubled padding: if it rounds to 16 px, a 100 by 40 child
                // reports 84 by 24.
                val padding = scope.roundToPx(PaddingDefaults.padding * 2)
                scope.layout(
                    placeable.measuredWidth - padding,
                    placeable.measuredHeight - padding,
                    emptyMap(),
                    PaddedPlacementLambda(placeable, padding, 0)
                )
            }
            else -> {
                val placeable = measurable.measure(constraints)
                // Here that same child reports 116 by 56. The other branch uses the measured size
                // and this one uses the placeable's size, which can differ when constraints coerce
                // the child.
                val padding = scope.roundToPx(PaddingDefaults.padding * 2)
                scope.layout(
                    placeable.width + padding,
                    placeable.height + padding,
                    emptyMap(),
                    PaddedPlacementLambda(placeable, padding, 1)
                )
            }
        }
    }

    companion object {
        @JvmField
        val shrinking = PaddingMeasureBlock(0)

        @JvmField
        val expanding = PaddingMeasureBlock(1)
    }
}
