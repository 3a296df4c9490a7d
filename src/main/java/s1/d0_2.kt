package s1

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Compose helper: Material 3's ButtonDefaults.buttonColors with a container colour (packed), by its short name. */
object d0_2 {
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ButtonColors =
        composer.call { ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
