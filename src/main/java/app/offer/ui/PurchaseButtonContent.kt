/*
 * Draws a button's text label in one of four styles chosen by kind, each calling the shared text
 * composable with the application's medium font. Kinds 0 and 2 are identical; kind 1 uses the
 * theme's button text color and 14 as the second layout value; any other kind uses the theme color
 * and grows the size from 20 to 26 on tablets.
 */
package app.offer.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.CaloryTextStyles
import app.calory.util.CaloryUtils as AppTypefaceProvider
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication

// Text content for purchase and action buttons
class PurchaseButtonContent(
    private val kind: Int,
    private val application: CaloryApplication,
    private val text: String
) : Function3<h1.t_2, Composer, Int, Unit> {

    override fun invoke(boxScope: h1.t_2, composer: Composer, unusedChanged: Int) {
        renderButton(boxScope, composer, unusedChanged)
    }

    fun renderButton(boxScope: h1.t_2, composer1: Composer, unusedChanged: Int) {
        val modifier2 = Modifier
        when (kind) {
            // Skipping happens only when masking with 0x51 leaves exactly 0x10 and the composer is
            // skipping: 0x10 qualifies, but 0x11 masks to 0x11 and always redraws.
            0 -> {
                // Skip when nothing changed
                if ((unusedChanged and 0x51) == 0x10 && composer1.skipping) composer1.skipToGroupEnd() else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.c(modifier2, 1.0f), 10, 16)
                    val fontSize = 20
                    // Kinds 0 and 2 take the fixed color n2.s_2.d instead of the theme color used
                    // by the other kinds.
                    val color = n2.s_2.d
                    val typeface = AppTypefaceProvider.getMediumFont(application)
                    // The flag value passed to CaloryText differs per kind: 0x200DB0 for kinds 0
                    // and 2, 0x2001B0 for kind 1, 0x200030 otherwise.
                    CaloryTextStyles.CaloryText(text, modifier, fontSize, color, 3, 0, typeface, composer1, 0x200DB0, 0x20)
                }
            }
            1 -> {
                if ((unusedChanged and 0x51) == 0x10 && composer1.skipping) composer1.skipToGroupEnd() else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.c(modifier2, 1.0f), 10, 14)
                    val size = 20
                    val color = Color(ThemeModel.Companion.buttonTextColor())
                    val typeface = AppTypefaceProvider.getMediumFont(application)
                    CaloryTextStyles.CaloryText(text, modifier, size, color, 3, 0, typeface, composer1, 0x2001B0, 0x20)
                }
            }
            2 -> {
                if ((unusedChanged and 0x51) == 0x10 && composer1.skipping) composer1.skipToGroupEnd() else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.c(modifier2, 1.0f), 10, 16)
                    val size = 20
                    val color = n2.s_2.d
                    val typeface = AppTypefaceProvider.getMediumFont(application)
                    CaloryTextStyles.CaloryText(text, modifier, size, color, 3, 0, typeface, composer1, 0x200DB0, 0x20)
                }
            }
            else -> {
                if ((unusedChanged and 0x51) == 0x10 && composer1.skipping) composer1.skipToGroupEnd() else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.c(modifier2, 1.0f), 10, 16)
                    // isTablet is asked each time this branch draws, so the size follows whatever
                    // the application reports at that moment.
                    val size = if (application.isTablet()) 26 else 20
                    val color = Color(ThemeModel.Companion.buttonTextColor())
                    val typeface = AppTypefaceProvider.getMediumFont(application)
                    CaloryTextStyles.CaloryText(text, modifier, size, color, 3, 0, typeface, composer1, 0x200030, 0x20)
                }
            }
        }
    }
}
