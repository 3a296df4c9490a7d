/*
 * Renders a fixed three-part block for a lazy list: a centred heading, a badge with a tinted star
 * and label, and spacing above and below. The class holds only the application, used to load
 * fonts, and the colour shared by the heading and the star tint. Every call rebuilds the same
 * layout.
 */
package app.offer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import app.ui2.CaloryTextStyles
import app.util.CoroutineUtils
import app.calory.util.CaloryUtils

/**
 * Lazy-list item with the "limited lifetime offer" heading and a rounded badge
 * holding a star icon and the upper-cased "50% off" label.
 */
class LimitedOfferItem(private val application: CaloryApplication, private val textColor: Color) {
    /**
     * The scope parameter is never read; it only lets the object be called where a lazy item block
     * supplies one. No Column is created here, so the emitted elements stack in whatever layout
     * the caller provides.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Up to three lines at size 38 let a long translated heading wrap instead of being held to
        // one line; the semi-bold typeface is requested from the application on each composition.
        CaloryTextStyles.CaloryText(
            text = stringResource(R.string.str_limited_lifetime_offer),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 38,
            textColor = textColor,
            textAlign = TextAlign.Center,
            maxLines = 3,
            typeface = CaloryUtils.loadSemiBoldTypeface(application)
        )
        CoroutineUtils.spacer(height = 20)
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            // The badge background follows the dark/light theme
            val background = if (ThemeModel.isDarkModeOn())
                // In dark mode the badge reuses the cell background colour resource; otherwise it
                // uses a fixed colour parsed from a hex string rather than a resource.
                colorResource(R.color.cell_background_color)
            else
                CoroutineUtils.parseColor("#EBEBEB")
            // The background is applied before the padding, so the rounded fill also covers the 10
            // by 8 dp inner padding around the row.
            Box(
                modifier = Modifier.wrapContentSize()
                    .background(color = background, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 10.dp, vertical = 8.dp)
            ) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The star takes the heading colour through the tint, while the label beside
                    // it uses a fixed grey resource, so only the star follows textColor.
                    Image(
                        painter = painterResource(R.drawable.baseline_star_24),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        colorFilter = ColorFilter.tint(textColor)
                    )
                    CaloryTextStyles.CaloryText(
                        text = stringResource(R.string.str_50_off).uppercase(),
                        modifier = Modifier.wrapContentSize().padding(horizontal = 5.dp),
                        fontSize = 16,
                        textColor = colorResource(R.color.dark_grey_text),
                        typeface = CaloryUtils.getMediumFont(application)
                    )
                }
            }
        }
        CoroutineUtils.spacer(
            height = 40
        )
    }
}
