package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose helper: the size modifiers (fill, fixed size, wrap content) that compiled layouts call by
 * their short names, each one the foundation layout modifier of the same work. Sizes are in dp.
 */
object d_2 {
    /** The whole-size fill (fillMaxSize()), read as a field. */
    @JvmField
    val a: Modifier = Modifier.fillMaxSize()

    /** The whole-height fill (fillMaxHeight()), read as a field. */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** The whole-width fill (fillMaxWidth()), read as a field. */
    @JvmField
    val c: Modifier = Modifier.fillMaxWidth()

    /** fillMaxHeight; [mask] bit 1 set means the default fraction. */
    @JvmStatic
    fun b(modifier: Modifier, mask: Int): Modifier = modifier.fillMaxHeight()

    /** fillMaxWidth with the given fraction of the width. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height in dp. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun d(modifier: Modifier, height: Int): Modifier = d(modifier, height.toFloat())

    /** size (width and height) in dp. */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun h(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** size with its own width and height in dp. */
    @JvmStatic
    fun i(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** width in dp. */
    @JvmStatic
    fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentHeight, centred vertically. */
    @JvmStatic
    fun m(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize; [mask] bit 1 means the default alignment (centre). */
    @JvmStatic
    fun n(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)

    /** fillMaxWidth over the whole width. */
    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
