package app.permission.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Button colours for a hand-driven composer. */
object ButtonColorDefaults {
    /** Material's button colours with [container] as the container colour. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colors(container: Long, composer: Composer): ButtonColors =
        ((@Composable { ButtonDefaults.buttonColors(containerColor = Color(container.toULong())) }) as (Composer, Int) -> ButtonColors)(composer, 0)
}
