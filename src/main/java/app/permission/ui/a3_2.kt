/*
 * Maps the spinner's flat arguments to Compose types and runs CircularProgressIndicator in the
 * caller's composition through call.
 */
package app.permission.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** The Material 3 spinner for code that drives the composer by hand; colours come packed in Longs. */
object a3_2 {
    /**
     * Indexed by strokeCap: 0 gives Butt, 1 Round and 2 Square. Any other index throws
     * IndexOutOfBoundsException.
     */
    private val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

    /**
     * strokeWidth is read as dp, so 4f gives 4.dp. changed and defaults are not read, so every
     * argument is used as given.
     */
    @JvmStatic
    fun a(
        strokeWidth: Float,
        strokeCap: Int,
        changed: Int,
        defaults: Int,
        color: Long,
        trackColor: Long,
        composer: Composer,
        modifier: Modifier,
    ) {
        composer.call {
            CircularProgressIndicator(
                modifier = modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp,
                trackColor = Color(trackColor.toULong()), strokeCap = caps[strokeCap],
            )
        }
    }

    /**
     * Calling the lambda as (Composer, Int) with changed 0 composes it into the caller's
     * composition.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
