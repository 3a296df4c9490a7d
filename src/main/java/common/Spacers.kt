package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Empty space of [height] dp in a column. */
@Composable
fun VerticalSpacer(height: Int) = Spacer(Modifier.height(height.dp))

/** Empty space of [width] dp in a row. */
@Composable
fun HorizontalSpacer(width: Int) = Spacer(Modifier.width(width.dp))

/** A colour written as "#RRGGBB" or "#AARRGGBB". */
fun parseColor(colorCode: String): Color = Color(android.graphics.Color.parseColor(colorCode))
