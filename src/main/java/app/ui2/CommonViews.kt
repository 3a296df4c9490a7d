/*
 * Forwards calls from code that holds the composer itself to CaloryTextStyles. Each method hands
 * on every argument unchanged, composer, changed and defaults included, so any handling of
 * defaults is CaloryTextStyles' own.
 */
package app.ui2

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's text and icon-font glyph for hand-driven composables ([CaloryTextStyles]). */
object CommonViews {
    /**
     * The colour here is the packed Long form.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, size: Int, color: Long, textAlign: Int, maxLines: Int, typeface: Typeface,
             composer: Composer, changed: Int, defaults: Int) =
        CaloryTextStyles.CaloryText(text, modifier, size, color, textAlign, maxLines, typeface, composer, changed, defaults)

    @JvmStatic
    fun icon(glyph: String, size: Int, color: Long, padding: Int, composer: Composer, changed: Int, defaults: Int) =
        CaloryTextStyles.CaloryIcon(glyph, size, color, padding, composer, changed, defaults)

    /**
     * Same as the first text but takes a Color; the parameter's type alone picks which CaloryText
     * overload runs.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, size: Int, color: androidx.compose.ui.graphics.Color, textAlign: Int, maxLines: Int,
             typeface: Typeface, composer: Composer, changed: Int, defaults: Int) =
        CaloryTextStyles.CaloryText(text, modifier, size, color, textAlign, maxLines, typeface, composer, changed, defaults)
}
