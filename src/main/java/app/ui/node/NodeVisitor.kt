/*
 * Two shared instances cast their argument: CANVAS_DRAWABLE to CanvasDrawable and TEXT_UPDATER to
 * TextUpdater. Any kind other than 0 casts to TextUpdater, and a null or mismatched argument
 * throws.
 */
package app.ui.node

import app.ui.graphics.CanvasDrawable
import app.ui.node.TextUpdater

// Only checks the argument's type; nothing else is done.
internal class NodeVisitor(private val kind: Int) : (Any?) -> Unit {
    operator override fun invoke(p0: Any?): Unit {
        when (kind) {
            0 -> p0 as CanvasDrawable
            else -> p0 as TextUpdater
        }
    }

    companion object {
        @JvmField
        val CANVAS_DRAWABLE = NodeVisitor(0)

        @JvmField
        val TEXT_UPDATER = NodeVisitor(1)
    }
}
