/*
 * Runs one text-editing action, chosen by the mode fixed at construction. invoke sends modes 0 to
 * 3 to runToggle, which returns true: 0 cuts, 1 enters selection mode, 2 copies, 3 pastes. Every
 * other mode goes to runEdit, which returns Unit: 4 copies, 5 pastes and 6 cuts, each then hiding
 * the toolbar, and any other mode selects all the text.
 */
package text.field.actions

import kotlin.jvm.functions.Function0
import ranges.TextRanges
import selection.TextFieldController

class TextEditAction(val controller: TextFieldController, val mode: Int) : Function0<Any> {
    fun runToggle(): Boolean {
        when (mode) {
            0 -> controller.cut()
            1 -> controller.enterSelectionMode(true)
            2 -> controller.copySelection(true)
            else -> controller.paste()
        }

        return true
    }

    fun runEdit() {
        when (mode) {
            4 -> {
                controller.copySelection(true)
                controller.hideToolbar()
            }
            5 -> {
                controller.paste()
                controller.hideToolbar()
            }
            6 -> {
                controller.cut()
                controller.hideToolbar()
            }
            else -> {
                // select the whole text
                val text = TextFieldController.createValue(controller.currentValue().annotatedString, TextRanges.range(0, controller.currentValue().annotatedString.text.length))
                controller.onValueChange.invoke(text)
                // oldValue receives the same selection, so it and the new value both hold
                // 0..length before selection mode starts.
                controller.oldValue = controller.oldValue.copy(selection = text.selection)
                controller.enterSelectionMode(true)
            }
        }
    }

    override fun invoke(): Any {
        when (mode) {
            0, 1, 2, 3 -> return runToggle()
            else -> {
                runEdit()
                return Unit
            }
        }
    }
}
