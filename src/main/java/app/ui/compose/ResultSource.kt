package app.ui.compose

/** Compose's press gesture scope, under the name that the press coroutines use. */
typealias ResultSource = androidx.compose.foundation.gestures.PressGestureScope
