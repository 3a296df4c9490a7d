package app.ui2

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R

/**
 * The app's text ([CaloryTextStyles.CaloryText]) for code that passes the composer itself; a set
 * bit of `defaults` takes that parameter's default (bit 1 modifier, 2 size, 3 colour, 4 text
 * alignment, 5 line limit).
 */
object CaloryText {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, size: Int, color: Long, textAlign: Int, maxLines: Int,
        typeface: Typeface, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.call {
            CaloryTextStyles.CaloryText(
                text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, size, color,
                if (defaults and 16 != 0) 5 else textAlign, if (defaults and 32 != 0) Int.MAX_VALUE else maxLines, typeface
            )
        }
    }

    /** A settings label: size 15, black, in the regular face unless given. */
    operator fun invoke(text: String, modifier: Modifier?, size: Int, color: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            CaloryTextStyles.CaloryText(
                text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0) 15 else size,
                if (defaults and 8 != 0) colorResource(R.color.color_black).value.toLong() else color,
                typeface = CaloryUtils.loadRegularTypeface(FatSecretUtils.getAppInstance())
            )
        }
    }
}

/** [CaloryText.text] under the name that the notification card calls. */
fun CaloryStyledText(
    text: String, modifier: Modifier?, size: Int, color: Long, textAlign: Int, maxLines: Int,
    typeface: Typeface, composer: Composer, changed: Int, defaults: Int
) = CaloryText.text(text, modifier, size, color, textAlign, maxLines, typeface, composer, changed, defaults)

/** [CaloryTextStyles.CaloryIcon] for code that passes the composer itself; bit 3 of `defaults` takes padding 3. */
fun CaloryIcon(iconValue: String, size: Int, color: Long, padding: Int, composer: Composer, changed: Int, defaults: Int) {
    composer.call { CaloryTextStyles.CaloryIcon(iconValue, size, color, if (defaults and 8 != 0) 3 else padding) }
}

@Suppress("UNCHECKED_CAST")
private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
