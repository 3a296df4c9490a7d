package app.ui.color

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/** The brush of a stage icon's ring border: all in [color] (packed). */
class OffsetLambda(private val color: Long) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val solid = Color(color.toULong())
        return LinearGradientShader(Offset.Zero, Offset(size.width, size.height), listOf(solid, solid))
    }
}
