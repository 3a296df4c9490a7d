package d3

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.inspectable

/**
 * Compose helper: Modifier.inspectable as compiled code calls it, with the modifier that its factory
 * has already made: [modifier] followed by [wrapped], which [inspectorInfo] describes to tools.
 */
object v1_2 {
    @JvmStatic
    fun c(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, wrapped: Modifier): Modifier =
        modifier.inspectable(inspectorInfo) { wrapped }
}
