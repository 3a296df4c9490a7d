package n2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap

/** Compose's ImageBitmap under the name that compiled code spells out. */
typealias z_2 = ImageBitmap

/** save(): keeps the canvas' matrix and clip until the matching [s]. */
fun Canvas.j() = save()

/** restore(): puts back the matrix and clip kept by the last [j]. */
fun Canvas.s() = restore()

/** Clips what is drawn next to the rectangle; [op] 0 takes the rectangle away, any other keeps only it. */
fun Canvas.q(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
    clipRect(left, top, right, bottom, if (op == 0) androidx.compose.ui.graphics.ClipOp.Difference else androidx.compose.ui.graphics.ClipOp.Intersect)
