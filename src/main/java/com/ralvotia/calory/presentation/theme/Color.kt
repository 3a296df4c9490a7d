/*
 * Defines the app's colour palette and five ready-made Wear Material themes built from it, plus
 * helpers that read the active theme's colours. The themes differ only in their primary colour,
 * which also fills primaryVariant. Every theme uses contentColor for secondary, secondaryVariant
 * and surface, and white for onPrimary. primaryColor and accentColor read MaterialTheme.colors, so
 * they show the selected theme only when called from composables under CaloryTheme.
 */
package com.ralvotia.calory.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import androidx.wear.compose.material.Colors
import androidx.wear.compose.material.MaterialTheme

val purpleDarkColor = Color(0xFF3700B3)
val tealColor = Color(0xFF03DAC5)
val errorRedColor = Color(0xFFCF6679)
val purpleColor = Color(0xFF6C89EE)
val orangeColor = Color(0xFFf4973b)
val redColor = Color(0xFFf06d4e)
val greenColor = Color(0xFF7ec480)
val blueColor = Color(0xFF168DDB)
val whiteColor = Color(0xFFFFFFFF)
val blackColor = Color(0xFF000000)
val darkGrayColor = Color(0xFF363636)
/** The red of the calorie total on the home page. */
val MainGradientRedColor = Color(0xFFF06D4E)
/**
 * Every theme below uses this for its secondary, secondaryVariant and surface slots.
 */
val contentColor = blackColor

/**
 * Colors slots left unset here keep the Wear Material defaults.
 */
val purpleTheme = ThemeValues(
    description = "Purple Theme",
    colors = Colors(
        primary = purpleColor,
        primaryVariant = purpleColor,
        secondary = contentColor,
        secondaryVariant = contentColor,
        surface = contentColor,
        onPrimary = whiteColor
    )
)

val greenTheme = ThemeValues(
    description = "Green Theme",
    colors = Colors(
        primary = greenColor,
        primaryVariant = greenColor,
        secondary = contentColor,
        secondaryVariant = contentColor,
        surface = contentColor,
        onPrimary = whiteColor
    )
)

val blueTheme = ThemeValues(
    description = "Blue Theme",
    colors = Colors(
        primary = blueColor,
        primaryVariant = blueColor,
        secondary = contentColor,
        secondaryVariant = contentColor,
        surface = contentColor,
        onPrimary = whiteColor
    )
)
val orangeTheme = ThemeValues(
    description = "Orange Theme",
    colors = Colors(
        primary = orangeColor,
        primaryVariant = orangeColor,
        secondary = contentColor,
        secondaryVariant = contentColor,
        surface = contentColor,
        onPrimary = whiteColor
    )
)
val redTheme = ThemeValues(
    description = "Red Theme",
    colors = Colors(
        primary = redColor,
        primaryVariant = redColor,
        secondary = contentColor,
        secondaryVariant = contentColor,
        surface = contentColor,
        onPrimary = whiteColor
    )
)

@Composable
fun primaryColor(): Color {
    // Every theme in this file sets primary and primaryVariant to the same colour, so this returns
    // the same value as accentColor().
    return MaterialTheme.colors.primary
}

/** The theme's accent: the colour of progress bars. */
@Composable
fun accentColor(): Color {
    return MaterialTheme.colors.primaryVariant
}

/**
 * Returns a packed ARGB Int rather than a Color, made of 60% of c and 40% white. For example, a
 * channel at 0 becomes 0 × 0.6 + 255 × 0.4 = 102, and one at 255 stays 255.
 */
fun blendWithWhite(c: Color): Int {
    return ColorUtils.blendARGB(
        c.toArgb(),
        whiteColor.toArgb(),
        0.4f
    );
}
