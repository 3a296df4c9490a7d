package app.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Text field callbacks: type 16 hands the new text on to callback, any other type (15, focus
 * changes) hands its argument on unchanged.
 */
class FieldCallback(@JvmField val type: Int, @JvmField val callback: Function1<*, *>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = callback as Function1<Any?, Any?>
        if (type == 16) {
            target.invoke((value as TextFieldValue).text)
        } else {
            target.invoke(value)
        }
    }
}
