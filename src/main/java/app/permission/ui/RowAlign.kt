@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A row child's vertical alignment: centred, as the cell's rows place their texts. */
internal fun centerVerticalAlign(): Modifier = VerticalAlignElement(Alignment.CenterVertically)
