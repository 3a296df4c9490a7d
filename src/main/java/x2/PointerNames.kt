package x2

/** Compose's PointerInputChange under the name that compiled code spells out in full. */
typealias t_2 = androidx.compose.ui.input.pointer.PointerInputChange
