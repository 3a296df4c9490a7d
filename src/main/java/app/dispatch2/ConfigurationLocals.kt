package app.dispatch2

import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal

/** The configuration that composition provides, as hand-driven code consumes it. */
object ConfigurationLocals {
    @JvmField
    val localConfiguration: ProvidableCompositionLocal<Configuration> = androidx.compose.ui.platform.LocalConfiguration
}
