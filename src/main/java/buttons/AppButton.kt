/*
 * Lets a caller that holds a Composer by hand draw Material3's Button: the composable lambda is
 * cast to its compiled (Composer, Int) form and called on that composer with 0 as its changed
 * flags, and each argument is checked against its defaults bit before it reaches Button.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Material's Button for a hand-driven composer. A set bit of [defaults] takes that parameter's
 * default (bit 1 modifier, 2 enabled, 3 shape, 4 colours, 5 elevation, 6 border, 7 padding,
 * 8 interaction source).
 */
object AppButton {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer, changed: Int, defaults: Int
    ) {
        // Tests one bit of defaults; because the infix and binds tighter than !=, defaults 6 (bits
        // 1 and 2 set) gives a plain Modifier and enabled true.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ((@Composable {
            // A null modifier, shape, colours or padding also falls back to the default, while a
            // null elevation, border or interaction source is passed to Button as null.
            Button(
                { onClick() },
                if (default(1) || modifier == null) Modifier else modifier,
                default(2) || enabled,
                if (default(3) || shape == null) ButtonDefaults.shape else shape,
                if (default(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                if (default(5)) ButtonDefaults.buttonElevation() else elevation,
                if (default(6)) null else border,
                if (default(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                if (default(8)) null else interactionSource
            ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }) as (Composer, Int) -> Unit)(composer, 0)
    }
}
