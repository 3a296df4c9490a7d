@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package text

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import app.ui.log.ComposeContentLambda
import selection.TextFieldController

/**
 * Where a text field's selection magnifier looks: while [manager] is in selection mode, the middle of the line at
 * the selection's end (its x kept half the magnifier's width, [sizeState], from the line's ends); else unspecified,
 * which hides it. [kind] names the step.
 */
class ModeLambda(
    @JvmField val kind: Int,
    private val manager: TextFieldController,
    private val sizeState: MutableState<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        val layout = manager.layoutResult
        if (!manager.selectionMode || layout == null) return Offset.Unspecified
        val end = manager.value.selection.end.coerceIn(0, layout.layoutInput.text.length)
        val line = layout.getLineForOffset(end)
        val cursor = layout.getCursorRect(end)
        val halfWidth = ((sizeState.value as? IntSize)?.width ?: 0) / 2f
        val left = layout.getLineLeft(line)
        val right = layout.getLineRight(line)
        val x = if (right - left > 2 * halfWidth) cursor.center.x.coerceIn(left + halfWidth, right - halfWidth) else (left + right) / 2f
        return Offset(x, (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f)
    }
}

/**
 * The selection magnifier's composed modifier: its position ([center], a () -> Offset) follows by spring
 * (ComposeContentLambda kind 2) and the platform magnifier shows there, telling its size to [onSize] (a
 * (DpSize) -> Unit). [kind] names the step.
 */
class PairedLambda(
    @JvmField val kind: Int,
    private val center: Function0<*>,
    private val onSize: Function1<*, *>
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        @Suppress("UNCHECKED_CAST")
        val sizeListener = onSize as (DpSize) -> Unit
        val magnifier: (Any?) -> Any? = { position ->
            @Suppress("UNCHECKED_CAST")
            val current = position as () -> Any?
            Modifier.magnifier(sourceCenter = { current() as Offset }, onSizeChanged = sizeListener)
        }
        return modifier.then(ComposeContentLambda(2, center, magnifier).composed(Modifier, composer))
    }
}
