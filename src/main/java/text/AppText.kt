package text

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** The app's text, as components.AppText draws it. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: Typeface? = null
) = components.AppText(text, modifier, fontSize, color, textAlign, maxLines, fontFamily)
