/*
 * Two small Compose helpers: a tinted fixed-size icon, and a circular clickable box that centers
 * whatever content the caller supplies.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.presentation.theme.primaryColor

@Composable
fun CellIcon(tint: Color, resId:Int, size:Int = 14) {
    Image(
        painter = painterResource(resId),
        contentDescription = "Selected Plan",
        modifier = Modifier.size(size.dp),
        colorFilter = ColorFilter.tint(tint)
    )
}


@Composable
fun CircleButtonBox(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    size: Int = 32,
    backgroundColor: Color = primaryColor(),
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, so its constraints apply before the fixed size. Clipping
    // to the circle before clickable keeps the press ripple inside the circle rather than its
    // square bounds.
    Box(
        modifier = modifier
            .size(size.dp)
            .background(backgroundColor, CircleShape)
            .clip(CircleShape)
            .clickable { onButtonClick() },
        contentAlignment = Alignment.Center,
        content = content
    )
}
