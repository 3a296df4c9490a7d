package d3

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** The inspector info that tells tools nothing (NoInspectorInfo), under the short name that compiled code reads. */
object s_2 {
    @JvmField
    val p0: InspectorInfo.() -> Unit = NoInspectorInfo
}
