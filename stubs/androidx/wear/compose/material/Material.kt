// Stand-in for Wear Compose Material (androidx.wear.compose.material), which Maven Central does not
// serve: the theme, text, icon, chip, button and progress members that the Wear app calls, drawn
// with real Compose foundation and Compose Material 3.
package androidx.wear.compose.material

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The theme's colours. */
@Immutable
class Colors(
    val primary: Color = Color(0xFFAECBFA),
    val primaryVariant: Color = Color(0xFF8AB4F8),
    val secondary: Color = Color(0xFFFDE293),
    val secondaryVariant: Color = Color(0xFF594F33),
    val background: Color = Color.Black,
    val surface: Color = Color(0xFF303133),
    val error: Color = Color(0xFFEE675C),
    val onPrimary: Color = Color(0xFF303133),
    val onSecondary: Color = Color(0xFF303133),
    val onBackground: Color = Color.White,
    val onSurface: Color = Color.White,
    val onSurfaceVariant: Color = Color(0xFFDADCE0),
    val onError: Color = Color.Black
)

/** The theme's text styles. */
@Immutable
class Typography(
    val display1: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 40.sp),
    val display2: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 34.sp),
    val display3: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 30.sp),
    val title1: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 24.sp),
    val title2: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 20.sp),
    val title3: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp),
    val body1: TextStyle = TextStyle(fontSize = 16.sp),
    val body2: TextStyle = TextStyle(fontSize = 14.sp),
    val button: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 15.sp),
    val caption1: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp),
    val caption2: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 12.sp)
)

/** The theme's shapes. */
@Immutable
class Shapes(
    val small: Shape = RoundedCornerShape(corner = androidx.compose.foundation.shape.CornerSize(50)),
    val medium: Shape = RoundedCornerShape(4.dp),
    val large: Shape = RoundedCornerShape(24.dp)
)

private val LocalColors = staticCompositionLocalOf { Colors() }
private val LocalTypography = staticCompositionLocalOf { Typography() }
private val LocalShapes = staticCompositionLocalOf { Shapes() }

object MaterialTheme {
    val colors: Colors @Composable get() = LocalColors.current
    val typography: Typography @Composable get() = LocalTypography.current
    val shapes: Shapes @Composable get() = LocalShapes.current
}

@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalContentColor provides colors.onBackground,
        LocalTextStyle provides typography.body1,
        content = content
    )
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material3.Text(
    text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle,
    fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
    textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight,
    overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, style = style
)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

/** A chip's colours: its background and its content's colour. */
class ChipColors(val backgroundColor: Color, val contentColor: Color)

object ChipDefaults {
    val ContentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp)

    @Composable
    fun chipColors(backgroundColor: Color = MaterialTheme.colors.primary, contentColor: Color = MaterialTheme.colors.onPrimary) =
        ChipColors(backgroundColor, contentColor)

    @Composable
    fun primaryChipColors() = chipColors()
}

/** A clickable stadium-shaped row holding an optional icon and the label. */
@Composable
fun Chip(
    onClick: () -> Unit,
    label: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    colors: ChipColors = ChipDefaults.primaryChipColors(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ChipDefaults.ContentPadding,
    shape: Shape = MaterialTheme.shapes.small
) {
    // The enabled flag only switches clicks off here; the chip keeps its full colours, unlike Wear
    // Compose, where ChipColors gives a dimmed background and content for a disabled chip.
    CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
        Row(
            modifier = modifier
                .defaultMinSize(minHeight = 52.dp)
                .clip(shape)
                .background(colors.backgroundColor, shape)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (icon != null) Box(Modifier.padding(end = 6.dp), content = icon)
            label()
        }
    }
}

/** A round clickable button. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = MaterialTheme.colors
    CompositionLocalProvider(LocalContentColor provides colors.onPrimary) {
        // A disabled button is drawn on the theme's surface colour here, while Wear Compose's
        // default button colours dim the primary background instead.
        Box(
            modifier = modifier
                .defaultMinSize(52.dp, 52.dp)
                .clip(shape)
                .background(if (enabled) colors.primary else colors.surface, shape)
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
            content = content
        )
    }
}

/** A ring from the top, clockwise, filled to the progress (0..1) over its track. */
@Composable
fun CircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    startAngle: Float = 270f,
    endAngle: Float = startAngle,
    indicatorColor: Color = MaterialTheme.colors.primary,
    trackColor: Color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
    strokeWidth: Dp = 4.dp
) {
    Canvas(modifier.size(40.dp)) {
        val stroke = strokeWidth.toPx()
        val topLeft = Offset(stroke / 2, stroke / 2)
        val arcSize = Size(size.width - stroke, size.height - stroke)
        val sweep = if (endAngle == startAngle) 360f else (endAngle - startAngle + 360f) % 360f
        drawArc(trackColor, startAngle, sweep, false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
        drawArc(indicatorColor, startAngle, sweep * progress.coerceIn(0f, 1f), false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
    }
}

/** The pager's page: what the page indicator shows. */
interface PageIndicatorState {
    val pageOffset: Float
    val selectedPage: Int
    val pageCount: Int
}

/** A row of dots at the bottom, the selected page's dot lit. */
@Composable
fun HorizontalPageIndicator(
    pageIndicatorState: PageIndicatorState,
    modifier: Modifier = Modifier,
    selectedColor: Color = MaterialTheme.colors.onBackground,
    unselectedColor: Color = selectedColor.copy(alpha = 0.38f)
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // pageOffset is never read here, so the lit dot jumps from page to page instead of
            // following a swipe part-way, as Wear Compose's indicator does.
            repeat(pageIndicatorState.pageCount) {
                Box(Modifier.size(6.dp).background(if (it == pageIndicatorState.selectedPage) selectedColor else unselectedColor, CircleShape))
            }
        }
    }
}
