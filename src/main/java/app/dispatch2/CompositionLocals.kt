package app.dispatch2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

/** The density that composition provides, as hand-driven code consumes it. */
object CompositionLocals {
    @JvmField
    val localDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
}
