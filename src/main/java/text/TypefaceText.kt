package text

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.CaloryText

/** The app's text in a given typeface, for a hand-driven composer (app.ui2.CaloryText.text). */
object TypefaceText {
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, size: Int, color: Long, textAlign: Int, maxLines: Int,
        typeface: Typeface, composer: Composer, changed: Int, defaults: Int
    ) = CaloryText.text(text, modifier, size, color, textAlign, maxLines, typeface, composer, changed, defaults)
}
