/*
 * Wraps a fixed horizontal pixel shift as a density-to-offset function, truncating the float and
 * never moving vertically.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class FastingHomeItemOffset(private val offsetX: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(offsetX.toInt(), 0)
    }

}
