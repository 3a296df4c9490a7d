package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.MutableState

/**
 * Writes the captured text into the MutableState when invoked, so readers of that state recompose.
 */
internal class AnimatedTimeTextSetState(private val state: MutableState<String>, private val text: String) : () -> Unit {
    override fun invoke() {
        state.value = text
    }
}
