/*
 * Handles a tap on a text field in two steps. First it deals with focus and the keyboard: an
 * unfocused field requests focus, and a focused field, unless the keyboard is suppressed, asks the
 * platform input service to show the keyboard. Then, if the field has focus, the tap either places
 * a collapsed cursor at the tapped character or is passed to the editor while a selection is
 * shown. hasFocus is read again in the second step rather than reused, so focus gained during
 * requestFocus lets the same tap place the cursor.
 */
package text.field.actions

import focus.OnUnfocusCallback
import geometry.PointerOffset
import input.CursorSink
import input.InputCommand
import keyboard.DelegatingKeyboardController
import kotlin.jvm.functions.Function1
import ranges.TextRanges
import selection.TextFieldController

class SelectionTapHandler(
    val state: EditorState,
    val onUnfocus: OnUnfocusCallback,
    val keyboardSuppressed: Boolean,
    val editor: TextFieldController,
    val cursorSink: CursorSink
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be a PointerOffset, or the cast throws. Its packed value is passed on
        // unchanged.
        val taps = (p1 as PointerOffset).packedValue
        val showKeyboard = ! keyboardSuppressed
        if ( ! state.hasFocus()) {
            onUnfocus.requestFocus()
        } else if (showKeyboard) {
            val controller = state.keyboardController
            if (controller != null) {
                // The controller must be a DelegatingKeyboardController for this cast to succeed.
                val inputService = (controller as DelegatingKeyboardController).inputService
                // the keyboard is only requested while an input session is active
                if (inputService.currentSession.get() != null) {
                    inputService.platformService.sendCommand(InputCommand.ShowKeyboard)
                }
            }
        }

        if (state.hasFocus()) {
            if (state.handleState() != HandleState.Selection) {
                // place the cursor at the tapped offset
                val layoutResult = state.layoutResult()
                if (layoutResult != null) {
                    val offset = layoutResult.offsetForPosition(taps, true)
                    cursorSink.placeCursor(offset)

                    // The new value is a collapsed range, so a tap resolving to offset 7 gives the
                    // selection 7..7. The text itself is kept.
                    val newValue = state.processor.value.copy(selection = TextRanges.range(offset, offset))

                    state.onValueChange.invoke(newValue)

                    // The cursor handle is shown only when there is text to place it in.
                    if (state.textDelegate.text.text.length > 0) {
                        state.handleStateHolder.value = HandleState.Cursor
                    }
                }
            } else {
                // While a selection is shown, the tap goes to the editor instead of moving the
                // cursor.
                editor.onTap(PointerOffset(taps))
            }
        }
    }
}
