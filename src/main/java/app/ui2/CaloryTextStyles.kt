/*
 * Composable helpers that draw text and icon glyphs in the app's fonts at a fixed size, with
 * colours passed as packed Long values. CaloryText is the core: the icon composables draw a glyph
 * string through a one-colour brush, LabelText and DetailText fix size 16, one line and a
 * typeface, and the Compose-colour overloads pack the colour and turn a TextAlign into
 * CaloryText's 1-based index before delegating. The text composables here size through
 * sizeToTextUnit, so the system font scale does not enlarge them. The Driven overloads take an
 * explicit composer, changed flags and a defaults bitmask: some forward to app.ui2.CaloryText or
 * app.ui2.CaloryIcon, others decode the mask themselves and run the plain composable through
 * Composer.call.
 */
package app.ui2

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import androidx.compose.ui.platform.LocalDensity
import com.ralvotia.calory.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.ui.res.ColorResources
import androidx.compose.foundation.layout.a_2

object CaloryTextStyles {
    // Load custom font resources
    val iconFont = FontFamily(Font(R.font.caloryplateicon))
    /**
     * calorieFont draws CaloryIcon's glyphs and iconFont draws CaloryPlateIcon's; as object
     * properties, both FontFamily values are built once, on first use of the object.
     */
    val calorieFont = FontFamily(Font(R.font.calory))

    /** The weight of the permission screens' status line ("Status: " and granted/denied): medium. */
    val weight = androidx.compose.ui.text.font.FontWeight.Medium

    /**
     * Draws iconValue in calorieFont with 0.5em letter spacing; the colour goes in as a gradient
     * whose two stops are the same colour, so the glyphs are filled solid through a brush rather
     * than through TextStyle.color.
     */
    @JvmStatic
    @Composable
    fun CaloryIcon(
        iconValue: String,
        size: Int,
        color: Long,
        padding: Int = 3
    ) {
        // color holds a Compose colour's packed bits; toULong keeps those bits, so a value made by
        // Color.packed round-trips unchanged.
        Text(
            iconValue,
            a_2.o(Modifier, padding),
            style = TextStyle(
                brush = Brush.linearGradient(
                    listOf(
                        Color(color.toULong()),
                        Color(color.toULong())
                    )
                ),
                fontSize = sizeToTextUnit(size),
                fontFamily = calorieFont,
                letterSpacing = 0.5.em
            )
        )
    }

    /**
     * Divides by the font scale because the sp unit multiplies by it again when drawn: size 16 at
     * fontScale 1.25 gives 12.8.sp, which renders as large as 16.sp at scale 1. The result is text
     * that does not grow with the user's font setting.
     */
    @JvmStatic
    @Composable
    fun sizeToTextUnit(size: Int): TextUnit {
        // Reading LocalDensity needs a composition, which is why this plain conversion is marked
        // @Composable.
        val density = LocalDensity.current
        return (size / density.fontScale).sp
    }

    /**
     * The typeface is wrapped in a FontFamily, overflow past maxLines ends in an ellipsis, and
     * textAlign is a 1-based index into TextAlign.values(), so 3 is Center, the default 5 is
     * Start, and any value outside 1..6 throws.
     */
    @JvmStatic
    @Composable
    fun CaloryText(
        text: String,
        modifier: Modifier = Modifier,
        size: Int,
        color: Long,
        textAlign: Int = 5,
        maxLines: Int = Int.MAX_VALUE,
        typeface: Typeface,
    ) {
        Text(
            text, modifier, fontFamily = FontFamily(typeface),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = TextStyle(
                color = Color(color.toULong()),
                fontSize = sizeToTextUnit(size),
                textIndent = TextIndent(),
                letterSpacing = 0.5.em,
                textAlign = TextAlign.values()[textAlign - 1]
            )
        )
    }

    /**
     * Same drawing as CaloryIcon, but in iconFont instead of calorieFont.
     */
    @JvmStatic
    @Composable
    fun CaloryPlateIcon(
        iconValue: String,
        size: Int,
        color: Long,
        padding: Int = 3
    ) {
        Text(
            iconValue,
            a_2.o(Modifier, padding),
            style = TextStyle(
                brush = Brush.linearGradient(
                    listOf(
                        Color(color.toULong()),
                        Color(color.toULong())
                    )
                ),
                fontSize = sizeToTextUnit(size),
                fontFamily = iconFont,
                letterSpacing = 0.5.em
            )
        )
    }

    /**
     * A one-line label at size 16 in the semi-bold typeface, with alignment 3 (Center) by default.
     * The default colour comes from ColorResources with the current composer, which a default of a
     * composable function is allowed to read.
     */
    @JvmStatic
    @Composable
    fun LabelText(
        label: String,
        modifier: Modifier = Modifier,
        textAlign: Int = 3,
        color: Long = ColorResources.colorResource(R.color.color_black, currentComposer)
    ) {
        // The typeface is requested from CaloryUtils with the application instance each time this
        // body runs.
        CaloryText(label, modifier, 16, color, textAlign,maxLines = 1, typeface = CaloryUtils.loadSemiBoldTypeface(
            FatSecretUtils.getAppInstance()))
    }

    /**
     * Like LabelText, but in the medium font with detailTextColor by default; leaving textAlign
     * out gives CaloryText's 5, Start.
     */
    @JvmStatic
    @Composable
    fun DetailText(
        label: String,
        modifier: Modifier = Modifier,
        color: Long = ColorResources.colorResource(R.color.detailTextColor, currentComposer)
    ) {
        CaloryText(label, modifier, 16, color, maxLines = 1, typeface = CaloryUtils.getMediumFont(FatSecretUtils.getAppInstance()))
    }

    /** [CaloryText] as the offer screens call it: the size as fontSize, a Compose colour and alignment. */
    @JvmStatic
    @JvmName("CaloryTextColored")
    @Composable
    fun CaloryText(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: Int,
        textColor: Color,
        typeface: Typeface,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = CaloryText(text, modifier, fontSize, textColor.packed(), textAlign.index(), maxLines, typeface)

    /** [CaloryText] as the food detail's animated texts call it: a Compose colour and alignment, the face as fontFamily. */
    @JvmStatic
    @JvmName("CaloryTextFamily")
    @Composable
    fun CaloryText(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: Int,
        color: Color,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        fontFamily: Typeface,
    ) = CaloryText(text, modifier, fontSize, color.packed(), textAlign.index(), maxLines, fontFamily)

    /** The alignment as CaloryText numbers it (1 Left .. 6 End); none is 5, Start. */
    private fun TextAlign?.index(): Int = if (this == null) 5 else TextAlign.values().indexOf(this) + 1

    // The composables above for code that drives the composer by hand: the same arguments with the
    // composer, its changed flags and the defaults mask after them (see [app.ui2.CaloryText]); a
    // colour comes as a Compose Color or as the Long that packs one.

    @JvmStatic
    @JvmName("CaloryTextDriven")
    fun CaloryText(
        text: String, modifier: Modifier?, size: Int, color: Long, textAlign: Int, maxLines: Int,
        typeface: Typeface, composer: Composer, changed: Int, defaults: Int
    ) = app.ui2.CaloryText.text(text, modifier, size, color, textAlign, maxLines, typeface, composer, changed, defaults)

    /**
     * Packs the Compose colour into its Long bits and defers to the CaloryTextDriven overload
     * above.
     */
    @JvmStatic
    fun CaloryText(
        text: String, modifier: Modifier?, size: Int, color: Color, textAlign: Int, maxLines: Int,
        typeface: Typeface, composer: Composer, changed: Int, defaults: Int
    ) = CaloryText(text, modifier, size, color.packed(), textAlign, maxLines, typeface, composer, changed, defaults)

    /** Bit 3 of [defaults] takes the padding's default, 3. */
    @JvmStatic
    @JvmName("CaloryIconDriven")
    fun CaloryIcon(iconValue: String, size: Int, color: Long, padding: Int, composer: Composer, changed: Int, defaults: Int) =
        app.ui2.CaloryIcon(iconValue, size, color, padding, composer, changed, defaults)

    /**
     * Packs the Compose colour and defers to the CaloryIconDriven overload above.
     */
    @JvmStatic
    fun CaloryIcon(iconValue: String, size: Int, color: Color, padding: Int, composer: Composer, changed: Int, defaults: Int) =
        CaloryIcon(iconValue, size, color.packed(), padding, composer, changed, defaults)

    /**
     * Only bit 8 of defaults is read, and it restores the padding default of 3. The changed flags
     * go unused, because Composer.call runs the block with 0.
     */
    @JvmStatic
    fun CaloryPlateIcon(iconValue: String, size: Int, color: Color, padding: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.call { CaloryPlateIcon(iconValue, size, color.packed(), if (defaults and 8 != 0) 3 else padding) }

    /** Bits 2, 4 and 8 of [defaults] take the modifier's, alignment's and colour's defaults. */
    @JvmStatic
    @JvmName("LabelTextDriven")
    fun LabelText(label: String, modifier: Modifier?, textAlign: Int, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            // Bit 8 picks the overload that leaves colour out, so LabelText's own default colour
            // applies. Bit 4 forces alignment 3, and orDefault handles bit 2. For example,
            // defaults 12 gives centred text in the default colour, whatever textAlign and color
            // hold.
            if (defaults and 8 != 0) LabelText(label, modifier.orDefault(defaults), if (defaults and 4 != 0) 3 else textAlign)
            else LabelText(label, modifier.orDefault(defaults), if (defaults and 4 != 0) 3 else textAlign, color)
        }

    /** Bits 2 and 4 of [defaults] take the modifier's and colour's defaults. */
    @JvmStatic
    @JvmName("DetailTextDriven")
    fun DetailText(label: String, modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            // Bit 4 drops color, so DetailText falls back to detailTextColor; defaults 6 therefore
            // gives a plain Modifier and the default colour.
            if (defaults and 4 != 0) DetailText(label, modifier.orDefault(defaults)) else DetailText(label, modifier.orDefault(defaults), color)
        }

    /**
     * A macro's icon (its drawable [iconRes]) in a settings row; bits 2 and 4 of [defaults] leave the
     * modifier plain and the icon untinted.
     */
    @JvmStatic
    fun macroIcon(iconRes: Int, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            // The image has no content description. With bit 4 clear, the packed tint is applied
            // over the drawable as a tint ColorFilter.
            Image(
                painterResource(iconRes), null, modifier.orDefault(defaults),
                colorFilter = if (defaults and 4 != 0) null else ColorFilter.tint(Color(tint.toULong()))
            )
        }

    /**
     * Returns the colour's raw 64-bit packed value as a Long, which Color(value.toULong()) turns
     * back into the same colour.
     */
    private fun Color.packed(): Long = value.toLong()

    /**
     * Bit 2 of defaults, or a null modifier, yields the empty Modifier; otherwise the caller's
     * modifier is kept. For example, defaults 6 with a modifier given still yields Modifier.
     */
    private fun Modifier?.orDefault(defaults: Int): Modifier = if (defaults and 2 != 0 || this == null) Modifier else this

    /**
     * Calls the composable block as a function of composer and changed flags, passing this
     * composer and 0, so the block composes into whatever group the caller has open.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
