package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** An 18 dp drawable (such as the plan list's checkmark) in [tint]. */
@Composable
fun TintedIcon(iconRes: Int, tint: Color) =
    Image(painterResource(iconRes), null, Modifier.size(18.dp), colorFilter = ColorFilter.tint(tint))

/** A horizontal line [thickness] dp thick in [color]. */
@Composable
fun DividerLine(modifier: Modifier, thickness: Float, color: Color) =
    HorizontalDivider(modifier, thickness.dp, color)
