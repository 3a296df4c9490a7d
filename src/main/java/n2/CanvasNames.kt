package n2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap

/** Compose's ImageBitmap under the name that compiled code spells out. */
typealias z_2 = ImageBitmap

/** save(): keeps the canvas' matrix and clip until the matching [s]. */
fun Canvas.j() = save()

/** restore(): puts back the matrix and clip kept by the last [j]. */
fun Canvas.s() = restore()
