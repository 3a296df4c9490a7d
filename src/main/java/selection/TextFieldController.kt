package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import geometry.PointerOffset

/**
 * A text field's selection and clipboard actions (cut, copy, paste, select, the floating toolbar) over Compose's
 * public clipboard and toolbar: each edit hands the new value to [onValueChange]. [oldValue] is the value the last
 * edit started from; [layoutResult] the field's text layout, once laid out.
 */
class TextFieldController(
    var value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    private val clipboardManager: ClipboardManager?,
    private val textToolbar: TextToolbar?,
) {
    var oldValue: TextFieldValue = value
    var layoutResult: TextLayoutResult? = null

    /** True while the field is in selection mode (handles and toolbar shown). */
    var selectionMode = false
        private set

    fun currentValue(): TextFieldValue = value

    private fun update(newValue: TextFieldValue) {
        oldValue = value
        value = newValue
        onValueChange(newValue)
    }

    private fun selectedText(): AnnotatedString = value.annotatedString.subSequence(value.selection.min, value.selection.max)

    /** Copies the selected text; with [cancelSelection] the selection then collapses to its end. */
    fun copySelection(cancelSelection: Boolean) {
        if (value.selection.collapsed) return
        clipboardManager?.setText(selectedText())
        if (cancelSelection) update(createValue(value.annotatedString, TextRange(value.selection.max)))
    }

    /** Copies the selected text and removes it; the cursor stays where it began. */
    fun cut() {
        if (value.selection.collapsed) return
        clipboardManager?.setText(selectedText())
        val text = value.annotatedString
        val start = value.selection.min
        update(createValue(text.subSequence(0, start) + text.subSequence(value.selection.max, text.length), TextRange(start)))
    }

    /** Replaces the selection with the clipboard's text; the cursor goes after it. */
    fun paste() {
        val clip = clipboardManager?.getText() ?: return
        val text = value.annotatedString
        val start = value.selection.min
        update(createValue(text.subSequence(0, start) + clip + text.subSequence(value.selection.max, text.length),
            TextRange(start + clip.length)))
    }

    /** Enters selection mode, with the floating toolbar when [showFloatingToolbar]. */
    fun enterSelectionMode(showFloatingToolbar: Boolean) {
        selectionMode = true
        if (showFloatingToolbar) showToolbar()
    }

    /** A tap while a selection shows: the selection collapses at the tapped character and the toolbar goes. */
    fun onTap(position: PointerOffset) {
        val offset = layoutResult?.getOffsetForPosition(position.toOffset()) ?: value.selection.max
        update(createValue(value.annotatedString, TextRange(offset)))
        selectionMode = false
        hideToolbar()
    }

    fun hideToolbar() {
        textToolbar?.hide()
    }

    private fun showToolbar() {
        val toolbar = textToolbar ?: return
        val anchor = layoutResult?.getBoundingBox(value.selection.min.coerceIn(0, maxOf(0, value.text.length - 1)))
            ?.takeIf { value.text.isNotEmpty() } ?: Rect(Offset.Zero, Offset.Zero)
        toolbar.showMenu(
            anchor,
            onCopyRequested = if (value.selection.collapsed) null else ({ copySelection(true); hideToolbar() }),
            onPasteRequested = if (clipboardManager?.hasText() == true) ({ paste(); hideToolbar() }) else null,
            onCutRequested = if (value.selection.collapsed) null else ({ cut(); hideToolbar() }),
            onSelectAllRequested = if (value.selection.length == value.text.length) null
                else ({ update(createValue(value.annotatedString, TextRange(0, value.text.length))) }),
        )
    }

    companion object {
        @JvmStatic
        fun createValue(text: AnnotatedString, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)
    }
}
