package inspect

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** The inspector info of a modifier that reports none (Compose's NoInspectorInfo). */
object InspectorDefaults {
    @JvmField
    val noInspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
}
