package ui

import androidx.compose.runtime.Composable

/** Empty space of [height] dp in a column. */
@Composable
fun VerticalSpacer(height: Int) = common.VerticalSpacer(height)

/** Empty space of [width] dp in a row. */
@Composable
fun HorizontalSpacer(width: Int) = common.HorizontalSpacer(width)
