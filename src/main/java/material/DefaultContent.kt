package material

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The slot's default content where the caller hands none: an empty box under the slot's modifier. */
object DefaultContent {
    @JvmStatic
    fun content(modifier: Modifier, composer: Composer, changed: Int) =
        (@Composable { Box(modifier) } as (Composer, Int) -> Unit)(composer, 0)
}
