package textspans

import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ShaderBrush
import geometry.PackedSize

/** A span that paints text with a Compose shader brush, sized once the text's size is known. */
class BrushSpan(shaderBrush: ShaderBrush) {
    /** The brush, taking the size as the packed long that [sizeState] holds. */
    class PackedBrush(@JvmField val brush: ShaderBrush) {
        fun createShader(packedSize: Long): Shader = brush.createShader(PackedSize.toSize(packedSize))
    }

    @JvmField
    val brush = PackedBrush(shaderBrush)

    /** The size of the text the span covers, as a [PackedSize]; unspecified until measured. */
    @JvmField
    val sizeState: MutableState<Any?> = mutableStateOf(PackedSize(PackedSize.UNSPECIFIED))
}
