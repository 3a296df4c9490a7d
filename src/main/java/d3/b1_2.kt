package d3

import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalView

/** Compose helper: the Android composition locals under the short names that compiled code reads. */
object b1_2 {
    @JvmField
    val f: ProvidableCompositionLocal<View> = LocalView
}
