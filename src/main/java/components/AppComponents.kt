package components

import android.graphics.Typeface
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** One line of the app's text: its size in sp, colour, alignment, line limit and typeface. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: Typeface? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        fontFamily = fontFamily?.let { FontFamily(it) },
        textAlign = textAlign,
        maxLines = maxLines
    )
}

/** An icon of the app's icon font (a glyph such as CaloryUtils.decodeCharCode gives), [size] sp. */
@Composable
fun AppIcon(icon: String, size: Int, tint: Color, padding: Int) {
    Text(
        text = icon,
        modifier = Modifier.padding(padding.dp),
        color = tint,
        fontSize = size.sp,
        fontFamily = FontFamily(CaloryUtils.getTypeface(CaloryApplication.getInstance(), 6))
    )
}
