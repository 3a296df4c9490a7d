/*
 * Recomposes an Image from the arguments captured at the call, so a restart can replay it without
 * the caller. The fields are passed in order as painter, content description, modifier, alignment,
 * content scale, alpha and color filter, whatever their names say. The Int argument is ignored,
 * and bit 0 is set on the first flags before they are passed on.
 */
package app.ui.log

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    val state: Painter,
    val text: String?,
    val colors: Modifier,
    val interaction: Alignment,
    val modifier: ContentScale,
    val elevation: Float,
    val shape: ColorFilter?,
    val changedFlags: Int,
    val changedFlagsSecond: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, x: Int) {
        Image(
            state, text, colors, interaction, modifier, elevation, shape,
            composer, updateChangedFlags(changedFlags or 1), changedFlagsSecond
        )
    }
}
