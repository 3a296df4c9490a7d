package app.dispatch2

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** A modifier that tells the layout inspector of itself through [info]: Compose's InspectorValueInfo. */
open class InspectableBase(info: InspectorInfo.() -> Unit) : InspectorValueInfo(info)

object InspectorInfos {
    /** Tells the inspector nothing (Compose's NoInspectorInfo). */
    @JvmField
    val NO_INFO: InspectorInfo.() -> Unit = NoInspectorInfo
}
