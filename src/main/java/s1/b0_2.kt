package s1

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Compose helper: Material 3's BottomSheetDefaults (the sheet's drag handle) under the obfuscated
 * name that compiled code calls, for code that passes the composer itself.
 */
class b0_2 private constructor() {
    /**
     * The drag handle. A set bit of [defaults] takes that parameter's default: 1 modifier, 2 width
     * (32 dp), 4 height (4 dp), 8 shape (the theme's extra-large shape), 16 colour (on-surface-variant).
     */
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer?, changed: Int, defaults: Int) {
        composer!!.call {
            BottomSheetDefaults.DragHandle(
                if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 2 != 0) 32.dp else width.dp,
                if (defaults and 4 != 0) 4.dp else height.dp,
                if (defaults and 8 != 0 || shape == null) MaterialTheme.shapes.extraLarge else shape,
                if (defaults and 16 != 0) MaterialTheme.colorScheme.onSurfaceVariant else Color(color.toULong())
            )
        }
    }

    companion object {
        @JvmField
        val a = b0_2()
    }
}

@Suppress("UNCHECKED_CAST")
private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
