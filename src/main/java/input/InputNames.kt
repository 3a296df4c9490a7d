package input

/** Compose's text-input service, field value and IME options, under the names that a text field's input step uses. */
typealias InputService = androidx.compose.ui.text.input.TextInputService

typealias InputValue = androidx.compose.ui.text.input.TextFieldValue

typealias InputOptions = androidx.compose.ui.text.input.ImeOptions
