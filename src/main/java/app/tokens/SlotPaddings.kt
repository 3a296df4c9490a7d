package app.tokens

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gaps between a list item's side slots and its main content (Material 3's list-item tokens). */
object SlotPaddings {
    /** Right of the leading content. */
    @JvmField
    val leading: Modifier = Modifier.padding(end = 16.dp)

    /** Left of the trailing content. */
    @JvmField
    val trailing: Modifier = Modifier.padding(start = 16.dp)
}
