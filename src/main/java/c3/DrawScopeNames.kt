package c3

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The draw scope that a drawWithContent lambda receives (a layout node's), under the name that compiled code casts to. */
typealias j0_2 = ContentDrawScope

/** drawContent(): draws the node's own content. */
fun ContentDrawScope.b() = drawContent()

/** The canvas draw scope that the node's scope draws through (the scope delegates every call to it). */
val ContentDrawScope.a: DrawScope get() = this
