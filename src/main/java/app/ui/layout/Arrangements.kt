package app.ui.layout

import androidx.compose.foundation.layout.Arrangement

/** The arrangements that the compiled rows and columns read, each Compose's arrangement of the same name. */
object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val end: Arrangement.Horizontal = Arrangement.End

    /** A column's default arrangement (Column's verticalArrangement: top). */
    @JvmField val vertical: Arrangement.Vertical = Arrangement.Top
}
