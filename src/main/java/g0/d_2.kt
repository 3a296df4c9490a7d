package g0

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.ralvotia.calory.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import composeutil.unchecked
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.launch

/**
 * Compose helper: calls that compiled screens make through one merged class by short names (the
 * screen theme, Material's Button, a flow's state, a linear blend, the section card and title). A [mask] bit set means that
 * argument takes its default (bit 1 the first one, bit 2 the second...).
 */
object d_2 {
    /** The screens' theme around [content]: Material's theme with its defaults. */
    @JvmStatic
    fun c(content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        composer.call { MaterialTheme { body(currentComposerOf(), 0) } }
    }

    /** [c] under the name the history and main screens call. */
    @JvmStatic
    fun render(content: Any, composer: Composer, changed: Int) = c(content, composer, changed)

    /** [c] under the name the weight screens call. */
    @JvmStatic
    fun AppTheme(content: Any, composer: Composer, changed: Int) = c(content, composer, changed)

    /** Material's Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content). */
    @JvmStatic
    fun b(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
          elevation: ButtonElevation?, shape: Shape?, border: Any?, colors: ButtonColors?, contentPadding: PaddingValues?,
          content: Any, composer: Composer, changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content.unchecked<Function3<RowScope, Composer, Int, Any?>>()
        composer.call {
            Button(
                onClick,
                if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                mask and 4 != 0 || enabled,
                interactionSource,
                if (mask and 16 != 0 || elevation == null) ButtonDefaults.elevation() else elevation,
                if (mask and 32 != 0 || shape == null) MaterialTheme.shapes.small else shape,
                strokeOf(if (mask and 64 != 0) null else border),
                if (mask and 128 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                if (mask and 256 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding
            ) { body(this, currentComposerOf(), 0) }
        }
    }

    /**
     * A section card: [content] (a ColumnScope content lambda) in a column [margin] dp in from the sides and [vertical]
     * dp from its neighbours, rounded [radius] dp, raised [elevation] dp, [inner] dp inside, on [color] (the theme's row
     * colour, row_b_color, when left at its default). A set bit of [mask] takes that argument's default: 1 modifier,
     * 4 radius 12, 8 margin 16, 16 elevation 2, 32 vertical 0, 64 inner 0, 128 color.
     */
    @JvmStatic
    fun j(modifier: Modifier?, activity: Activity, radius: Int, margin: Int, elevation: Int, vertical: Int, inner: Int,
          color: Long, content: Any, composer: Composer, changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        // A composable lambda (ComposableLambda) counts as a two-argument function in Kotlin's arity check: call its three-argument form.
        val body: Function3<ColumnScope, Composer, Int, Any?> = if (content is androidx.compose.runtime.internal.ComposableLambda) { s, c, n -> content(s, c, n) } else content as Function3<ColumnScope, Composer, Int, Any?>
        val shape = RoundedCornerShape((if (mask and 4 != 0) 12 else radius).dp)
        val surface = if (mask and 128 != 0) Color(rowColor(activity)) else Color(color.toULong())
        composer.call {
            Column(
                (if (mask and 1 != 0 || modifier == null) Modifier else modifier).fillMaxWidth()
                    .padding(horizontal = (if (mask and 8 != 0) 16 else margin).dp, vertical = (if (mask and 32 != 0) 0 else vertical).dp)
                    .shadow((if (mask and 16 != 0) 2 else elevation).dp, shape)
                    .background(surface, shape)
                    .padding((if (mask and 64 != 0) 0 else inner).dp)
            ) { body(this, currentComposerOf(), 0) }
        }
    }

    /**
     * A section's title: [text] in the app's bold face at [size] sp in [color], [padding] dp in from the start, as the
     * cards below it ([j]) are. Mask bit 2 takes size 20, bit 4 padding 16.
     */
    @JvmStatic
    fun k(text: String, size: Int, padding: Int, color: Long, application: Context, composer: Composer, changed: Int, mask: Int) {
        val typeface = Typeface.createFromAsset(application.assets, "fonts/sf_bold.otf")
        composer.call {
            Text(
                text, Modifier.padding(horizontal = (if (mask and 4 != 0) 16 else padding).dp, vertical = 8.dp),
                Color(color.toULong()), (if (mask and 2 != 0) 20 else size).sp, fontFamily = FontFamily(typeface)
            )
        }
    }

    /** The theme's row colour (its row_b_color attribute), 0 where the theme holds none. */
    private fun rowColor(activity: Activity): Int {
        val attributes = activity.obtainStyledAttributes(intArrayOf(R.attr.row_b_color))
        val color = attributes.getColor(0, 0)
        attributes.recycle()
        return color
    }

    /**
     * Material's Button running [onClick], raised [elevation] dp, with [content] (row scope, composer, changed) inside;
     * mask bit 1 takes the default elevation.
     */
    @JvmStatic
    fun o(elevation: Float, content: Any, onClick: Function0<*>, composer: Composer, changed: Int, mask: Int) {
        val body = content.unchecked<Function3<RowScope, Composer, Int, Any?>>()
        composer.call {
            Button(
                { onClick() },
                elevation = if (mask and 1 != 0) ButtonDefaults.elevation() else ButtonDefaults.elevation(elevation.dp)
            ) { body(this, currentComposerOf(), 0) }
        }
    }

    /**
     * A [width] x [height] dp box clipped to [shape] that runs [onClick] on a tap while [enabled], its [content] (box
     * scope, composer, changed) centred in it.
     */
    @JvmStatic
    fun l(enabled: Boolean, shape: Shape, width: Int, height: Int, onClick: Function0<*>, content: Any, composer: Composer,
          changed: Int, mask: Int) {
        val body = content.unchecked<Function3<BoxScope, Composer, Int, Any?>>()
        composer.call {
            Box(
                Modifier.size(width.dp, height.dp).clip(shape).clickable(enabled) { onClick() },
                contentAlignment = Alignment.Center
            ) { body(this, currentComposerOf(), 0) }
        }
    }

    /** A [size] dp box [padding] dp in from its neighbours, clipped to [shape], its [content] (box scope) centred in it. */
    @JvmStatic
    fun n(size: Float, padding: Int, shape: Shape, content: Any, composer: Composer, changed: Int, mask: Int) {
        val body = content.unchecked<Function3<BoxScope, Composer, Int, Any?>>()
        composer.call {
            Box(Modifier.padding(padding.dp).size(size.dp).clip(shape), contentAlignment = Alignment.Center) {
                body(this, currentComposerOf(), 0)
            }
        }
    }

    /**
     * A pager's page dots by the merged helper's name (its restart lambda is app.ui2.ModeContent mode 2): one dot a page,
     * the current one larger in [color], the others grey; a tap on a dot gives a haptic tick and turns to its page.
     */
    @JvmStatic
    fun e(state: cc.m_2, color: Long, application: CaloryApplication, haptic: t2.a_2, composer: Composer, changed: Int) =
        composer.call {
            val scope = rememberCoroutineScope()
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                for (page in 0 until state.pageCount) {
                    val current = page == state.currentPage
                    Box(
                        Modifier.size(if (current) 10.dp else 7.dp)
                            .background(if (current) Color(color.toULong()) else Color.LightGray, CircleShape)
                            .clickable {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                scope.launch { state.animateScrollToPage(page) }
                            }
                    )
                }
            }
        }

    /** The state of [flow], as collectAsState gives it. */
    @JvmStatic
    fun <T> U(flow: StateFlow<T>, composer: Composer): State<T> = RuntimeHelpers.collectAsState(flow, composer)

    /** rememberUpdatedState(value): a state that always holds the latest [value]. */
    @JvmStatic
    fun <T> V0(value: T, composer: Composer): State<T> = RuntimeHelpers.rememberUpdatedState(value, composer)

    /** derivedStateOf(calculation): a state of what [calculation] gives, read again when the states it reads change. */
    @JvmStatic
    fun <T> c0(calculation: Function0<T>): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    /** The value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun I0(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** A border as BorderStroke, from the foundation helper's stroke or a BorderStroke. */
    private fun strokeOf(border: Any?): BorderStroke? = when (border) {
        is BorderStroke -> border
        is androidx.compose.foundation.a_2.Stroke -> BorderStroke(border.a.dp, border.b)
        else -> null
    }

    @Composable
    private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
