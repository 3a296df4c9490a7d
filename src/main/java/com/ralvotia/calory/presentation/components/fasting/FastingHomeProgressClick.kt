/*
 * A function object that forwards each invocation to the wrapped click callback.
 */
package com.ralvotia.calory.presentation.components.fasting

internal class FastingHomeProgressClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

}
