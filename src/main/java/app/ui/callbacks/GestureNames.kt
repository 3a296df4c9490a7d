package app.ui.callbacks

/** Compose's pointer-input scope, under the name that the click gesture coroutines use. */
typealias PointerGestureScope = androidx.compose.ui.input.pointer.PointerInputScope
