package q1

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** Material 3's content colour local under the name that compiled code reads: [a].b(colour) provides it. */
object h0_2 {
    @JvmField
    val a: ContentColor = ContentColor

    object ContentColor {
        /** LocalContentColor provides [color]. */
        fun b(color: Color): ProvidedValue<Color> = LocalContentColor provides color
    }
}
