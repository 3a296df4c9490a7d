package geometry

/** A laid-out element's bounds (Compose's Rect). */
typealias Bounds = androidx.compose.ui.geometry.Rect
