package app.dispatch2

import android.content.Context
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal

/** The Android composition locals that the Health Connect screens read: the hosting view and context. */
object AndroidLocals {
    @JvmField
    val localView: ProvidableCompositionLocal<View> = androidx.compose.ui.platform.LocalView

    @JvmField
    val localContext: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext
}
