package app.ui.graphics

import androidx.compose.ui.graphics.BlendMode

/** Compose's blend modes under the names the compiled rows read. */
object BlendModes {
    val srcIn: BlendMode = BlendMode.SrcIn
}
