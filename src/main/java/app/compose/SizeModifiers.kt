/*
 * Thin pass-throughs to Compose layout modifiers, each chained onto the given modifier.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

/** Compose's size modifiers, for compiled layouts. */
object SizeModifiers {
    /**
     * A fraction of 0.5f makes the width half of the incoming maximum width.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun wrapContentSize(modifier: Modifier): Modifier = modifier.wrapContentSize()
}
