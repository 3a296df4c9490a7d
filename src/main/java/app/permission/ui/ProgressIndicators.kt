/*
 * Draws Material 3 linear progress bars from a plain Composer. Each entry point wraps
 * LinearProgressIndicator in a composable lambda and runs it through call. Colours arrive as the
 * raw bits of a Compose Color and are rebuilt with Color(ULong).
 */
package app.permission.ui

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Material 3 linear progress bars for code that drives the composer by hand; colors come packed in Longs. */
object ProgressIndicators {
    /**
     * strokeCap, changed and defaults are not read here.
     */
    @JvmStatic
    fun linearProgress(
        progress: Float,
        strokeCap: Int,
        changed: Int,
        defaults: Int,
        color: Long,
        trackColor: Long,
        composer: Composer,
        modifier: Modifier
    ) {
        composer.call {
            LinearProgressIndicator(
                progress = { progress }, modifier = modifier,
                color = Color(color.toULong()), trackColor = Color(trackColor.toULong())
            )
        }
    }

    /**
     * The progress is read again on each call of the lambda; its result must be a Number, or the
     * cast throws.
     */
    @JvmStatic
    fun linearProgressLambda(
        progress: Function0<*>,
        modifier: Modifier,
        color: Long,
        trackColor: Long,
        strokeCap: Int,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.call {
            LinearProgressIndicator(
                progress = { (progress.invoke() as Number).toFloat() }, modifier = modifier,
                color = Color(color.toULong()), trackColor = Color(trackColor.toULong())
            )
        }
    }

    /**
     * Casting the composable lambda to (Composer, Int) and calling it with changed 0 runs it
     * inside the caller's composition.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
