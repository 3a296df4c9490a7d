/*
 * Lets Java code that threads a Composer by hand call Material 3's modal bottom sheet and remember
 * its state, and look up remembered composable lambdas through lf.a_2.j0. Each composable entry
 * hands its work to the private call helper as a composable block, which then runs on the given
 * composer. modalBottomSheet turns each set bit of defaults, or a null object argument, into the
 * library default, and reads the colour longs as packed Color values. rememberSheetState takes
 * changed and defaults but uses none of them, so the sheet state always comes with
 * rememberModalBottomSheetState's own defaults.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package composeutil

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The fasting screen's composable lambdas and Material 3 bottom sheet, for Java code that passes the composer. */
object CoroutineUtils {
    /** The composable lambda remembered under [key] ([lf.a_2.j0]). */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = lf.a_2.j0(composer, key, block)

    /** A modal bottom sheet's state, remembered (rememberModalBottomSheetState with its defaults). */
    @JvmStatic
    fun rememberSheetState(composer: Composer, changed: Int, defaults: Int): SheetState =
        composer.call { rememberModalBottomSheetState() }

    /**
     * ModalBottomSheet. A set bit of [defaults] takes that argument's default: 2 modifier, 8 maximum
     * width, 16 shape, 32 container colour, 64 content colour, 128 elevation, 256 scrim, 512 drag
     * handle, 1024 insets, 2048 properties.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun modalBottomSheet(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: WindowInsets?, properties: ModalBottomSheetProperties?, content: Any,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.call {
        // The container colour is worked out first because the default content colour depends on
        // it. With bits 32 and 64 both set, content gets the colour paired with
        // BottomSheetDefaults.ContainerColor. With only 64 set, it is paired with the passed
        // colour instead. Color(toULong()) keeps the long's bits as the Color value, so callers
        // must pass a packed Color, not an ARGB int.
        val container = if (defaults and 32 != 0) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong())
        // Modifier, shape, insets and properties also fall back to their defaults when null, even
        // with their bit clear. A null dragHandle with bit 512 clear is passed on as null. Insets
        // are wrapped in lambdas because the parameter is a provider.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            sheetState = sheetState,
            sheetMaxWidth = if (defaults and 8 != 0) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            shape = if (defaults and 16 != 0 || shape == null) BottomSheetDefaults.ExpandedShape else shape,
            containerColor = container,
            contentColor = if (defaults and 64 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            tonalElevation = if (defaults and 128 != 0) 0.dp else tonalElevation.dp,
            scrimColor = if (defaults and 256 != 0) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
            dragHandle = if (defaults and 512 != 0) ({ BottomSheetDefaults.DragHandle() })
                else dragHandle as (@Composable () -> Unit)?,
            contentWindowInsets = if (defaults and 1024 != 0 || windowInsets == null) ({ BottomSheetDefaults.windowInsets }) else ({ windowInsets }),
            properties = if (defaults and 2048 != 0 || properties == null) ModalBottomSheetProperties() else properties,
            content = content.unchecked<@Composable ColumnScope.() -> Unit>()
        )
    }


    /**
     * A composable block compiles to a function that also takes the composer and changed flags, so
     * this cast runs it on the receiver with changed 0, whatever flags the caller got.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
