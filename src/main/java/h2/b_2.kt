/*
 * Exposes Compose's preset alignments as static Java fields: two-dimensional ones for boxes, then
 * single-axis ones for rows and columns.
 */
package h2

import androidx.compose.ui.Alignment

/** Compose helper: Alignment's values under the short names that compiled layouts read. */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val X: Alignment = Alignment.BottomCenter
    @JvmField val Y: Alignment = Alignment.BottomEnd
    /**
     * Z, o0 and p0 are Alignment.Vertical, the type Row's verticalAlignment takes; q0 and r0 are
     * Alignment.Horizontal, for Column.
     */
    @JvmField val Z: Alignment.Vertical = Alignment.Top
    @JvmField val o0: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p0: Alignment.Vertical = Alignment.Bottom
    @JvmField val q0: Alignment.Horizontal = Alignment.Start
    @JvmField val r0: Alignment.Horizontal = Alignment.CenterHorizontally
}
