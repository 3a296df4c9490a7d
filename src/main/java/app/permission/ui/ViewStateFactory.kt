package app.permission.ui

import androidx.compose.ui.unit.Density as Density2
import androidx.compose.material3.SheetValue as SheetPosition
import androidx.compose.material3.SheetState

/**
 * Each invoke builds a new SheetState. A caller that needs one instance has to keep the
 * result itself.
 */
class ViewStateFactory(
    val enabled: Boolean,
    val config: Density2,
    val provider: SheetPosition,
    val onResult: Function1<SheetPosition, Boolean>,
    readOnly: Boolean
) : Function0<Any?> {
    val readOnly = readOnly
    override fun invoke(): Any? {
        return SheetState(
            enabled,
            config,
            provider,
            onResult,
            readOnly
        )
    }
}
