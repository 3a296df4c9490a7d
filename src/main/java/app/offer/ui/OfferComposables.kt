/*
 * One class stands in for several small composable blocks, chosen by the integer type fixed at
 * construction. invoke sends types 0 to 2 to ItemContent and every other type to ButtonContent,
 * casting the untyped scope on the way. A caller must therefore pass a LazyItemScope or a RowScope
 * that matches the type, or the cast throws.
 */
package app.offer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import app.ui2.CaloryTextStyles
import app.util.CoroutineUtils
import app.calory.util.CaloryUtils

/**
 * Small composable pieces of the offer screens, switched on [type]:
 * 0 to 2 are lazy-list items with the offer header, 3 is the content of the
 * "allow" button and any other value the content of the "OK" button.
 */
class OfferComposables(
    private val type: Int,
    private val context: CaloryApplication
) {
    @Composable
    fun ItemContent(scope: LazyItemScope) {
        // Types 0 and 2 give the same header with 25 above and 5 below; type 1 calls the header
        // with two extra arguments and no space above. A type above 2 also reaches the else branch
        // if ItemContent is called directly.
        when (type) {
            0 -> {
                CoroutineUtils.spacer(height = 25)
                CoroutineUtils.OfferHeader(context)
                CoroutineUtils.spacer(height = 5)
            }
            1 -> {
                CoroutineUtils.OfferHeader(context, true, 0)
                CoroutineUtils.spacer(height = 10)
            }
            else -> {
                CoroutineUtils.spacer(height = 25)
                CoroutineUtils.OfferHeader(context)
                CoroutineUtils.spacer(height = 5)
            }
        }
    }

    @Composable
    fun ButtonContent(scope: RowScope) {
        // Type 3 upper-cases the allow text with the current Compose locale and uses the material
        // Text with a typeface from CaloryUtils.getTypeface; every other type shows the OK text at
        // size 15 in white.
        when (type) {
            3 -> {
                val text2 = stringResource(R.string.str_allow)
                Text(
                    text = text2.toUpperCase(Locale.current),
                    color = colorResource(R.color.white),
                    fontFamily = FontFamily(CaloryUtils.getTypeface(context, 3))
                )
            }
            else -> {
                CaloryTextStyles.CaloryText(
                    text = stringResource(R.string.str_ok),
                    fontSize = 15,
                    textColor = Color.White,
                    typeface = CaloryUtils.getMediumFont(context)
                )
            }
        }
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            0, 1, 2 -> ItemContent(scope as LazyItemScope)
            else -> ButtonContent(scope as RowScope)
        }
    }
}
