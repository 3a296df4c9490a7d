/*
 * Draws a string in one of several fixed text styles, picked by the index the instance was built
 * with, so one class can serve as the per-value content of an animated text slot. invoke matches
 * the (scope, text, composer, changed) function shape that the class implements: it wraps Content
 * in a composable lambda and runs that lambda on the given composer. The private CaloryText
 * extension at the end converts the Compose Color and TextAlign into the Long colour value and
 * integer alignment code that CaloryTextStyles.CaloryText takes. The alignment code is the value's
 * position in TextAlign.values() plus one, so the first listed value becomes 1. The application
 * supplies the typefaces and the tablet check.
 */
package app.food.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import app.ui2.CaloryTextStyles
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

class AnimatedTextContent(
    val index: Int, val application: CaloryApplication
) : (AnimatedContentScope, String, Composer, Int) -> Unit {
    /**
     * index is a val, so an instance always draws the same style. Indices 0 to 10 each have their
     * own branch, and any other value, including negatives, falls to the centred size-19 grey
     * style.
     */
    @Composable fun Content(scope: AnimatedContentScope, text: String) {
        when (index) {
            // Grey text at size 16 in the regular typeface. maxLines is not passed, so the default
            // Int.MAX_VALUE applies and the text is not limited in lines.
            0 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 16,
                    color = colorResource(R.color.grayColor),
                    fontFamily = CaloryUtils.loadRegularTypeface(application)
                )
            }
            // The largest style: size 25, black, semi-bold, with no line limit.
            1 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 25,
                    color = colorResource(R.color.color_black),
                    fontFamily = CaloryUtils.loadSemiBoldTypeface(application)
                )
            }
            // Indices 2, 3, 6, 7, 8 and 9 render the same way: size 15, black, medium font, cut
            // off after 2 lines.
            2 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 15,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            3 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 15,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            // The only branch that passes a modifier other than the default Modifier. Its size
            // follows application.isTablet(): 16 on a tablet, 12 otherwise, drawn centred in the
            // detail text colour.
            4 -> {
                CaloryTextStyles.CaloryText(
                    modifier = d_2.m(d_2.o(Modifier)),
                    text = text,
                    fontSize = if (application.isTablet()) 16 else 12,
                    color = colorResource(R.color.detailTextColor),
                    fontFamily = CaloryUtils.getMediumFont(application),
                    textAlign = TextAlign.Center
                )
            }
            // Same as index 2 but one size smaller, at 14. Index 10 repeats this style.
            5 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 14,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            6 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 15,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            7 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 15,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            8 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 15,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            9 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 15,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            10 -> {
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 14,
                    color = colorResource(R.color.color_black),
                    maxLines = 2,
                    fontFamily = CaloryUtils.getMediumFont(application)
                )
            }
            else -> {
                // Fallback for every index outside 0 to 10: centred grey text at size 19 in the
                // medium font.
                CaloryTextStyles.CaloryText(
                    text = text,
                    fontSize = 19,
                    color = colorResource(R.color.grayColor),
                    fontFamily = CaloryUtils.getMediumFont(application),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /** The content as the animated content runs it: [Content] on the given composer. */
    override fun invoke(scope: AnimatedContentScope, text: String, composer: Composer, changed: Int) {
        // The lambda captures both scope and text. The incoming changed value is not forwarded,
        // and 0 is passed instead.
        val content: @Composable () -> Unit = { Content(scope, text) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The app's text with a Compose colour and alignment, under the names these texts pass them. */
@Composable
private fun CaloryTextStyles.CaloryText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int,
    color: androidx.compose.ui.graphics.Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: android.graphics.Typeface,
) = CaloryText(text, modifier, fontSize, color.value.toLong(), TextAlign.values().indexOf(textAlign) + 1, maxLines, fontFamily)
