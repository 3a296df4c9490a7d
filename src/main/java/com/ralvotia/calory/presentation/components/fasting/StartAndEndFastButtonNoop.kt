/*
 * A shared callback that does nothing, usable wherever a click handler is required.
 */
package com.ralvotia.calory.presentation.components.fasting

internal object StartAndEndFastButtonNoop : () -> Unit {
    override fun invoke() {
    }

}
