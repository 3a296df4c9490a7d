package app.window

import androidx.compose.ui.window.DialogProperties

/**
 * A dialog's properties: whether back and a tap outside dismiss it; a set bit of [defaults] (4: the
 * secure policy and the rest) leaves a property at its default.
 */
class DialogOptions(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, defaults: Int) {
    @JvmField
    val properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside)
}
