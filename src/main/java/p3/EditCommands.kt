package p3

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Compose's text edit commands and field value, under the names that compiled text-input steps spell out in full.

typealias k_2 = androidx.compose.ui.text.input.EditCommand

typealias h_2 = androidx.compose.ui.text.input.FinishComposingTextCommand

typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand

/** TextFieldValue(text, selection) with the selection as the Long that packs a TextRange (start high, end low); composition left unset (mask 4). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun z_2(text: String, selection: Long, mask: Int): TextFieldValue =
    TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()))
