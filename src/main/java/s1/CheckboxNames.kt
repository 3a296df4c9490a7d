package s1

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** Material's check box sizes, in dp: [c] the stroke width, [d] the corner radius. */
object o0_2 {
    @JvmField
    val c: Float = 2f

    @JvmField
    val d: Float = 2f
}

/** Material's check box drawing cache: the check's path [a], its measure [b] and the part of it to draw [c]. */
class k0_2(@JvmField val a: Path = Path(), @JvmField val b: CheckPathMeasure = CheckPathMeasure(), @JvmField val c: Path = Path())

/** A path measure over the platform's ([a]); a(start, stop, destination) copies that segment of the path. */
class CheckPathMeasure(@JvmField val a: android.graphics.PathMeasure = android.graphics.PathMeasure()) {
    fun a(start: Float, stop: Float, destination: Path): Boolean = a.getSegment(start, stop, destination.asAndroidPath(), true)
}
