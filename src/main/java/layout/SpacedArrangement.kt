package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Children [space] dp apart (Arrangement.spacedBy), as the weight screen's rows build it; [rtlMirror]
 * and [alignment] are the compiled arrangement's other two arguments, which spacedBy sets itself.
 */
class SpacedArrangement(
    @JvmField val space: Int,
    @JvmField val rtlMirror: Boolean,
    @JvmField val alignment: Any?,
) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
