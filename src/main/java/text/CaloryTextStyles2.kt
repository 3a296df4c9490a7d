package text

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's text for Java code that passes the composer itself ([app.ui2.CaloryText.text]). */
object CaloryTextStyles2 {
    @JvmStatic
    fun styledText(
        text: String, modifier: Modifier?, size: Int, color: Long, textAlign: Int, maxLines: Int,
        typeface: Typeface, composer: Composer, changed: Int, defaults: Int
    ) = app.ui2.CaloryText.text(text, modifier, size, color, textAlign, maxLines, typeface, composer, changed, defaults)
}
