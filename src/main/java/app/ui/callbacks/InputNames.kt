package app.ui.callbacks

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's pointer-input scope and pointer change, under the names that the input loops use. */
typealias InputScope = PointerInputScope

typealias InputEvent = PointerInputChange
