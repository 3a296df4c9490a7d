package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A corner of [size] dp. */
fun DpCornerSize(size: Float): CornerSize = CornerSize(size.dp)

/** Rounded shapes from sizes in dp. */
object Shapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
