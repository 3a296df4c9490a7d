package ch

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** Steps the fasting screens share: a pause before a flag turns on, and the screen's main button. */
object CommonUi {
    suspend fun delayMillis(millis: Long) = delay(millis)

    /** The screen's full-width main button: [text] on [color] (in black or white, whichever reads on it), [onClick] on a tap. */
    @JvmStatic
    fun primaryButton(text: String, color: Long, context: Context, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call {
            Button(
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(color.toULong()),
                    contentColor = if (Color(color.toULong()).luminance() > 0.5f) Color.Black else Color.White
                )
            ) {
                Text(text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
