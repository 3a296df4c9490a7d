package input

/** The commands a text field sends its platform input service: show or hide the software keyboard. */
enum class InputCommand { ShowKeyboard, HideKeyboard }
