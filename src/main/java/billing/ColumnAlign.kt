@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A column child's horizontal alignment: centred, as the sheet places its drag handle. */
internal fun centerHorizontalAlign(): Modifier = HorizontalAlignElement(Alignment.CenterHorizontally)
