/*
 * Provides three shared instances that differ only in kind; invoke ignores both its kind and the
 * given change.
 */
package app.ui.chart

import androidx.compose.ui.input.pointer.PointerInputChange

/** Pointer callback that does nothing. */
internal class ItemKindLambda(private val kind: Int) : (PointerInputChange) -> Unit {
    companion object {
        val FIRST_KIND = ItemKindLambda(0)

        val SECOND_KIND = ItemKindLambda(1)

        val THIRD_KIND = ItemKindLambda(2)
    }

    override fun invoke(p1: PointerInputChange) {}
}
