package androidx.camera.extensions.internal.sessionprocessor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The scope calls of d_2's cards in the form they make them: a row child's weight, a dp threshold in pixels, a swipe's target. */
fun RowScope.weight(weight: Float, fill: Boolean): Modifier = with(this) { Modifier.weight(weight, fill) }

fun Density.toPx(dpValue: Float): Float = with(this) { dpValue.dp.toPx() }

fun SwipeToDismissBoxState.targetValue(): SwipeToDismissBoxValue = targetValue
