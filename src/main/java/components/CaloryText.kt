package components

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's text as the fasting reminder rows name it: like [AppText], with the size and colour left to the theme when not given. */
@Composable
fun CaloryText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: Typeface? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified,
        fontFamily = fontFamily?.let { FontFamily(it) },
        maxLines = maxLines
    )
}
