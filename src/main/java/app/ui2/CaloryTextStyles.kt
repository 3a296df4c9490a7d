package app.ui2

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import androidx.compose.ui.platform.LocalDensity
import com.ralvotia.calory.R
import com.google.crypto.tink.internal.u_2
import collections.ArrayOps
import coroutines.ColorOps
import arrays.ArrayUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.ui.res.ColorResources
import typography.TextPaint
import typography.TextStyle2
import fonts.FontFamilyRef
import material.Text
import text.field.actions.linearGradient
import androidx.compose.foundation.layout.a_2

object CaloryTextStyles {
    // Load custom font resources
    val iconFont = FontFamilyRef(ArrayUtils.asFontList(arrayOf(kotlin.jvm.internal.k_2.c(R.font.caloryplateicon))))
    val calorieFont = FontFamilyRef(ArrayUtils.asFontList(arrayOf(kotlin.jvm.internal.k_2.c(R.font.calory))))

    /**
     * Draws with calorieFont. CaloryPlateIcon is identical except that it uses iconFont.
     */
    @Composable
    fun CaloryIcon(
        iconValue: String,
        size: Int,
        color: Long,
        padding: Int = 3
    ) {
        // Both gradient stops are the same color, so the brush paints one flat color.
        Text(
            iconValue,
            a_2.o(Modifier, padding),
            style = TextStyle2(
                brush = linearGradient(
                    ArrayOps.asList(
                        arrayOf(
                            Color(color.toULong()),
                            Color(color.toULong())
                        )
                    )
                ),
                fontSize = sizeToTextUnit(size),
                fontFamily = calorieFont,
                letterSpacing = ColorOps.emUnit(0.5)
            )
        )
    }

    @Composable
    fun sizeToTextUnit(size: Int): Long {
        // Size is divided by the font scale so the system text-size setting is cancelled out. For
        // example, 16 at fontScale 1.5 gives about 10.67 sp, which renders like 16 at scale 1.
        val density = LocalDensity.current
        // 4294967296L is the packed sp unit type
        return ColorOps.packTextUnit(4294967296L, size / density.fontScale)
    }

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
        // With the default maxLines of Int.MAX_VALUE, the ellipsis only appears when a caller sets
        // a line limit.
        Text(
            text, modifier, fontFamily = u_2.f(typeface),
            overflow = 2, // ellipsis
            maxLines = maxLines,
            style = TextStyle2(
                color = color,
                fontSize = sizeToTextUnit(size),
                textIndent = TextPaint(),
                letterSpacing = ColorOps.emUnit(0.5),
                textAlign = textAlign
            )
        )
    }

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
            style = TextStyle2(
                brush = linearGradient(
                    ArrayOps.asList(
                        arrayOf(
                            Color(color.toULong()),
                            Color(color.toULong())
                        )
                    )
                ),
                fontSize = sizeToTextUnit(size),
                fontFamily = iconFont,
                letterSpacing = ColorOps.emUnit(0.5)
            )
        )
    }

    @Composable
    fun LabelText(
        label: String,
        modifier: Modifier = Modifier,
        textAlign: Int = 3,
        color: Long = ColorResources.colorResource(R.color.color_black, currentComposer)
    ) {
        // Labels are one line at size 16 in the semibold typeface, so longer text ends in an
        // ellipsis.
        CaloryText(label, modifier, 16, color, textAlign,maxLines = 1, typeface = CaloryUtils.loadSemiBoldTypeface(
            FatSecretUtils.getAppInstance()))
    }

    @Composable
    fun DetailText(
        label: String,
        modifier: Modifier = Modifier,
        color: Long = ColorResources.colorResource(R.color.detailTextColor, currentComposer)
    ) {
        // Leaves textAlign at CaloryText's default, unlike LabelText, and uses the medium font.
        CaloryText(label, modifier, 16, color, maxLines = 1, typeface = CaloryUtils.getMediumFont(FatSecretUtils.getAppInstance()))
    }
}
