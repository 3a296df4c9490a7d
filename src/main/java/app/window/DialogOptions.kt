package app.window

import androidx.compose.ui.window.DialogProperties

/**
 * A dialog's properties: whether back and a tap outside dismiss it; a set bit of [defaults] (4: the
 * secure policy and the rest) leaves a property at its default.
 */
class DialogOptions(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, defaults: Int) {
    @JvmField
    val properties = DialogProperties(
        dismissOnBackPress = if ((defaults and 1) != 0) DialogProperties().dismissOnBackPress else dismissOnBackPress,
        dismissOnClickOutside = if ((defaults and 2) != 0) DialogProperties().dismissOnClickOutside else dismissOnClickOutside
    )
}
