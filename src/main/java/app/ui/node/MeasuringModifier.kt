@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import app.ui.PlaceAction

/** Where intrinsic sizes are asked. */
interface IntrinsicScope

/** Where a layout measures: [layout] gives its size and how it places its children. */
interface MeasuringScope : IntrinsicScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: PlaceAction): LayoutResult =
        LayoutResult(width, height, alignmentLines, placement)
}

/** A measured layout: its size, alignment lines and placement. */
class LayoutResult(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val alignmentLines: Map<*, *>,
    private val placement: PlaceAction,
) {
    fun placeChildren() = placement()
}

/** A measured child: its size and where it was placed. */
open class LabelUpdater(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var x = 0
    @JvmField var y = 0

    fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}

/** A child to measure (within constraints, a packed Compose Constraints) or ask its intrinsic sizes. */
interface RecordFilter {
    fun minIntrinsicWidth(height: Int): Int

    fun maxIntrinsicWidth(height: Int): Int

    fun minIntrinsicHeight(width: Int): Int

    fun maxIntrinsicHeight(width: Int): Int

    fun measure(constraints: Long): LabelUpdater
}

/** A modifier that measures its child and gives the layout's intrinsic sizes. */
interface MeasuringModifier {
    fun measure(scope: MeasuringScope, recordFilter: RecordFilter, constraints: Long): LayoutResult

    fun minIntrinsicWidth(scope: IntrinsicScope, recordFilter: RecordFilter, height: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicScope, recordFilter: RecordFilter, height: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicScope, recordFilter: RecordFilter, width: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicScope, recordFilter: RecordFilter, width: Int): Int
}

/** How a source size is scaled into a destination size: the scale factor (a packed Compose ScaleFactor). */
fun interface ScaleMode {
    fun computeScale(srcSize: Long, dstSize: Long): Long

    companion object {
        /** Fits the source inside the destination, keeping its aspect ratio (Compose's ContentScale.Fit). */
        @JvmField
        val FIT = ScaleMode { srcSize, dstSize -> ContentScale.Fit.computeScaleFactor(Size(srcSize), Size(dstSize)).packedValue }
    }
}

object ScaleFactorConstants {
    /** The packed unspecified scale factor. */
    @JvmField
    val UNSPECIFIED: Long = ScaleFactor.Unspecified.packedValue
}
