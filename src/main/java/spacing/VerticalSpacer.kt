package spacing

import androidx.compose.runtime.Composable

/** Empty space of [height] dp in a column. */
@Composable
fun VerticalSpacer(height: Int) = common.VerticalSpacer(height)
