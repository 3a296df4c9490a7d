package app.ui.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * A field's keyboard options by the compiled codes: [keyboardType] (3 number, 4 phone, 6 email, 7 password,
 * 8 number password, 9 decimal, else text) and [imeAction] (2 go, 3 search, 4 send, 6 next, 7 done, else the
 * default). Bit 4 of [defaults] keeps the default keyboard, bit 8 the default action.
 */
fun KeyboardOptions2(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions {
    val type = if (defaults and 4 != 0) KeyboardType.Text else when (keyboardType) {
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
    val action = if (defaults and 8 != 0) ImeAction.Default else when (imeAction) {
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Default
    }
    return KeyboardOptions(keyboardType = type, imeAction = action)
}
