package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphics layer's parameter block. */
typealias LayerBlock = (GraphicsLayerScope) -> Unit
