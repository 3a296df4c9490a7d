package app.ui.log

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The room that an overscroll stretch may draw beyond its container on each side. */
object PaddingDefaults {
    val padding: Dp = 30.dp
}

/**
 * Places [placeable] for [PaddingMeasureBlock]: mode 0 (shrunk by [padding]) with a layer, half the
 * padding up and left; any other mode (grown by it) half the padding down and right.
 */
class PaddedPlacementLambda(val placeable: Placeable, val padding: Int, val mode: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        if (mode == 0) placeable.placeWithLayer(-padding / 2, -padding / 2) else placeable.place(padding / 2, padding / 2)
    }
}

/** [dp] in whole pixels of this density. */
fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
