package j0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Resource colors for code that drives the composer by hand, packed in a Long. */
object ColorResources {
    @JvmStatic
    fun colorResource(id: Int, composer: Composer): Long =
        composer.call { androidx.compose.ui.res.colorResource(id) }.value.toLong()

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
