@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package an

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.materialize

/** Compose helper: a packed Size(width, height) and a modifier materialized in a composer, under the short names that compiled code calls. */
object d0_2 {
    @JvmStatic
    fun b(width: Float, height: Float): Long = Size(width, height).packedValue

    @JvmStatic
    fun v(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
