/*
 * Passes every argument through to TextComposable.text except the font size. That size arrives as
 * a Long and is wrapped into a TextUnit, so that method's defaults bits and packed-value rules
 * hold here too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

/** Material's Text with its font size as a packed TextUnit (app.units.TextUnits), for Java callers. */
object TextKt2 {
    /**
     * fontSize is a TextUnit's packed value. TextUnit(fontSize) wraps it without conversion, and a
     * set bit 3 still replaces it with Unspecified.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = TextComposable.text(
        text, modifier, color, TextUnit(fontSize), fontStyle, fontWeight, fontFamily, letterSpacing, decoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
        changed1, defaults
    )
}
