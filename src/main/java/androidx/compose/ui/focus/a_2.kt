package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Focus modifiers under the names hand-driven composers call: j is focusRequester, u onFocusChanged. */
object a_2 {
    @JvmStatic
    fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
}
