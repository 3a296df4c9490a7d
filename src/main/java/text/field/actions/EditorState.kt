package text.field.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import geometry.PointerOffset

/** What a text field shows of its handles: none, the cursor's or a selection's. */
enum class HandleState { None, Selection, Cursor }

/**
 * A text field's state as its tap and input steps read it: the text shown ([textDelegate]), the edit buffer
 * ([processor], also [d]), the open input session ([e]), focus, handles, layout and keyboard, and
 * [onValueChange] (also [t]) that takes each new value.
 */
class EditorState(
    val textDelegate: FieldText,
    val keyboardController: SoftwareKeyboardController?,
    val onValueChange: (TextFieldValue) -> Unit,
) {
    val processor = FieldProcessor()
    var e: FieldSession? = null
    var focused by mutableStateOf(false)
    val handleStateHolder: MutableState<HandleState> = mutableStateOf(HandleState.None)
    var layout: FieldLayout? = null

    val d: FieldProcessor get() = processor
    val t: (TextFieldValue) -> Unit get() = onValueChange

    fun hasFocus(): Boolean = focused

    fun handleState(): HandleState = handleStateHolder.value

    fun layoutResult(): FieldLayout? = layout
}

/** The text field's input step's name for [EditorState]. */
typealias e2_2 = EditorState

/** The text a field shows. */
class FieldText(var text: AnnotatedString)

/** A text field's edit buffer (Compose's EditProcessor): [value] now, [a] applies edit commands and gives the new value. */
class FieldProcessor {
    private val processor = EditProcessor()

    val value: TextFieldValue get() = processor.toTextFieldValue()

    fun a(commands: List<EditCommand>): TextFieldValue = processor.apply(commands)
}

/** An open input session: [a] tells the keyboard that the value changed from old to new. */
class FieldSession(val session: TextInputSession) {
    fun a(oldValue: TextFieldValue?, newValue: TextFieldValue): Boolean = session.updateState(oldValue, newValue)
}

/** A text field's laid-out text: the character offset under a pointer position. */
class FieldLayout(val value: TextLayoutResult) {
    /** The offset at [position] (packed); with [coerceInVisibleBounds] a position outside the text takes its nearest edge. */
    fun offsetForPosition(position: Long, coerceInVisibleBounds: Boolean): Int {
        var point = PointerOffset(position).toOffset()
        if (coerceInVisibleBounds) {
            point = point.copy(
                x = point.x.coerceIn(0f, value.size.width.toFloat()),
                y = point.y.coerceIn(0f, value.size.height.toFloat())
            )
        }
        return value.getOffsetForPosition(point)
    }
}
