/*
 * Offsets content by the radius stored in state plus a dp margin, with x = diameter + margin and y
 * = radius + margin, rounded. For example, radius 100 px and 8 dp at density 2 give (216, 116).
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class FastingCircleOffset(private val offsetDp: Float, private val state: MutableState<Float>) :
    (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        return IntOffset(
            x = ((state.value * 2) + p1.run { offsetDp.dp.toPx() }).roundToInt(),
            y = (state.value + p1.run { offsetDp.dp.toPx() }).roundToInt()
        )
    }
}
