package app.ui.layout

/** Compose's Shape, under the name that compiled content lambdas keep a clip shape in. */
typealias f_2 = androidx.compose.ui.graphics.Shape
