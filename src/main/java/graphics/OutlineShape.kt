package graphics

/** Compose's Shape, under the name that the sheet's content takes it by. */
typealias OutlineShape = androidx.compose.ui.graphics.Shape
