package q1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Compose helper: Material's ButtonDefaults under the short names that compiled code reads. */
object c0_2 {
    /** ButtonDefaults.ContentPadding. */
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    /** ButtonDefaults.buttonColors(backgroundColor); the mask leaves the other colours at their defaults. */
    @JvmStatic
    fun a(backgroundColor: Long, composer: Composer, changed: Int, mask: Int): ButtonColors =
        composer.call { ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor.toULong())) }

    /** ButtonDefaults.outlinedButtonColors with [contentColor] for the text. */
    @JvmStatic
    fun b(contentColor: Long, composer: Composer): ButtonColors =
        composer.call { ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor.toULong())) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
