package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** The colour space that animated colours are blended in (Oklab, as Compose animates colours). */
object ColorSpaceRegistry {
    @JvmField
    val conversionSpace: ColorSpace = ColorSpaces.Oklab
}
