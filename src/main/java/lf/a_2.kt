@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lf

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.ralvotia.calory.R
import androidx.core.graphics.TypefaceCompatUtil
import android.content.Context
import android.content.res.Resources
import org.jetbrains.anko.AnkoAsyncContext
import java.io.Closeable
import java.io.File
import java.io.InputStream
import composeutil.unchecked
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.math.roundToInt

/**
 * Compose helper: the library calls that compiled code makes through one merged class by short
 * names (composable lambdas, painters, spacers, divider, colours, packed constraints, offsets and
 * text ranges, the font temp-file steps, Anko's step back to the UI thread). Packed values (Color,
 * Constraints, IntOffset, IntSize, TextRange) are handed on as the Long that holds them.
 */
object a_2 {
    /** The content lambda remembered under [key], as compiled composable lambdas are. */
    @JvmStatic
    fun j0(composer: Composer, key: Int, block: Any): ComposableLambda =
        ComposeShortcuts.composableLambda(composer, key, block)

    /** painterResource(id). */
    @JvmStatic
    fun D1(id: Int, composer: Composer): Painter = ComposeShortcuts.painter(id, composer)

    /** A colour from its "#RRGGBB" or "#AARRGGBB" text. */
    @JvmStatic
    fun E1(hex: String): Long = Color(android.graphics.Color.parseColor(hex)).value.toLong()

    /** A Spacer [width] dp wide. */
    @JvmStatic
    fun B(width: Int, composer: Composer, changed: Int) =
        ComposeShortcuts.horizontalSpacer(width.toFloat(), composer, changed)

    /** A Spacer [height] dp high. */
    @JvmStatic
    fun Q(height: Int, composer: Composer, changed: Int) =
        ComposeShortcuts.verticalSpacer(height.toFloat(), composer, changed)

    /** HorizontalDivider(modifier, thickness, color); mask bit 1 leaves the thickness and bit 4 the colour at their defaults. */
    @JvmStatic
    fun l(thickness: Float, changed: Int, mask: Int, color: Long, composer: Composer, modifier: Modifier) {
        composer.call {
            HorizontalDivider(
                modifier,
                if (mask and 1 != 0) DividerDefaults.Thickness else thickness.dp,
                if (mask and 4 != 0) DividerDefaults.color else Color(color.toULong())
            )
        }
    }

    /** A permission sheet's heading: [title] in bold above [message], [spacing] dp apart and from the sides, both centred. */
    @JvmStatic
    fun N(title: String, message: String, spacing: Float, composer: Composer, changed: Int) {
        composer.call {
            Column(Modifier.fillMaxWidth().padding(horizontal = spacing.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(Modifier.height(spacing.dp))
                Text(message, fontSize = 15.sp, textAlign = TextAlign.Center)
            }
        }
    }

    /** The exact-alarm sheet's picture above its title. */
    @JvmStatic
    fun b(composer: Composer, changed: Int) = headerImage(R.drawable.alarm_clock, composer)

    /** The notification-permission sheet's picture above its title. */
    @JvmStatic
    fun G(composer: Composer, changed: Int) = headerImage(R.drawable.bell_icon, composer)

    /** The Health Connect logo above the Health Connect sheet's title and at the top of its page. */
    @JvmStatic
    fun y(composer: Composer, changed: Int) = headerImage(R.drawable.health_connect, composer)

    private fun headerImage(id: Int, composer: Composer) =
        composer.call { Image(painterResource(id), null, Modifier.size(100.dp)) }

    /**
     * A Material 3 button filled with [color] (packed), running [onClick]; [content] is laid out in a box inside it (BoxScope,
     * Composer, changed), as the purchase button's text content takes it. Mask bit 2 leaves the modifier at its default.
     */
    @JvmStatic
    fun K(color: Long, modifier: Modifier?, onClick: Function0<*>, content: Function3<*, *, *, *>, composer: Composer,
          changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val boxContent: @Composable BoxScope.() -> Unit = content.unchecked()
        composer.call {
            Button(
                onClick = { onClick() },
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())),
                content = { Box(content = boxContent) }
            )
        }
    }

    /** A round badge [size] dp wide filled with [tint] (packed), holding [content] (BoxScope, Composer, changed). */
    @JvmStatic
    fun i(tint: Long, size: Int, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val boxContent: @Composable BoxScope.() -> Unit = content.unchecked()
        composer.call {
            Box(Modifier.size(size.dp).background(Color(tint.toULong()), CircleShape), content = boxContent)
        }
    }

    /**
     * The add box: a "+" in a square [width] dp wide, on the accent colour while [enabled], on grey otherwise (its
     * restart lambda is app.ui2.ActionBoxContent).
     */
    @JvmStatic
    fun I(application: CaloryApplication, enabled: Boolean, width: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val fill = if (enabled) colorResource(R.color.colorPrimary) else Color.LightGray
            Box(Modifier.size(width.dp).background(fill, RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                CaloryTextStyles.CaloryText("+", size = 20, color = Color.White.value.toLong(), typeface = CaloryUtils.getMediumFont(application))
            }
        }

    /**
     * A food row: the [model]'s name and its energy in kcal, in [color]; faded while not [enabled], and nothing while
     * not [visible] (its restart lambda is app.ui2.FoodItemContent).
     */
    @JvmStatic
    fun J(model: ec.e_2, color: Long, application: CaloryApplication, enabled: Boolean, visible: Boolean,
          composer: Composer, changed: Int, defaults: Int) = composer.call {
        if (visible) {
            Row(Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically) {
                CaloryTextStyles.CaloryText(model.food_name ?: "", Modifier.weight(1f), 16, color, maxLines = 1,
                    typeface = CaloryUtils.getMediumFont(application))
                CaloryTextStyles.CaloryText("${model.field_energy.roundToInt()} kcal", Modifier, 14, color, maxLines = 1,
                    typeface = CaloryUtils.getRegularFont(application))
            }
        }
    }

    /**
     * Modifier.triStateToggleable(state, interactionSource, indication, enabled, role, onClick): a control that shows
     * [state] and runs [onClick] on a tap while [enabled].
     */
    @JvmStatic
    fun U1(state: androidx.compose.ui.state.ToggleableState, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
           indication: androidx.compose.foundation.Indication?, enabled: Boolean, role: androidx.compose.ui.semantics.Role?,
           onClick: Function0<*>): Modifier =
        Modifier.triStateToggleable(state, interactionSource, indication, enabled, role) { onClick() }

    /** A temporary file in the cache folder for a font, or null. */
    @JvmStatic
    fun U0(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

    @JvmStatic
    fun i0(closeable: Closeable?) = TypefaceCompatUtil.closeQuietly(closeable)

    /** Copies the raw resource [id] into [file]; false when that fails. */
    @JvmStatic
    fun t0(file: File, resources: Resources, id: Int): Boolean = TypefaceCompatUtil.copyToFile(file, resources, id)

    /** Copies [input] into [file]; false when that fails. */
    @JvmStatic
    fun u0(input: InputStream?, file: File): Boolean = input != null && TypefaceCompatUtil.copyToFile(file, input)

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    @JvmStatic
    fun j(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    /** Constraints(maxWidth = [maxWidth], maxHeight = [maxHeight]), the minimums at 0 (the mask's defaults). */
    @JvmStatic
    fun k(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        Constraints(maxWidth = maxWidth, maxHeight = maxHeight).value

    /** The size [size] coerced into [constraints]. */
    @JvmStatic
    fun o0(constraints: Long, size: Long): Long = Constraints(constraints).constrain(IntSize(size)).packedValue

    @JvmStatic
    fun r0(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @JvmStatic
    fun q0(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)

    /** IntOffset(x, y). */
    @JvmStatic
    fun C(x: Int, y: Int): Long = IntOffset(x, y).packedValue

    /** TextRange(start, end). */
    @JvmStatic
    fun O(start: Int, end: Int): Long {
        val range = TextRange(start, end)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }

    /** Anko's doAsync: runs [task] off the main thread with [receiver] as its caller. */
    @JvmStatic
    fun B0(receiver: Any?, task: Function1<*, Any?>) {
        app.async.CoroutineUtils.launch(receiver, task)
    }

    /** Same as [B0]. */
    @JvmStatic
    fun C0(receiver: Any?, task: Function1<*, Any?>) = B0(receiver, task)

    /** Runs [step] on the UI thread for the doAsync [scope] whose receiver is still there. */
    @JvmStatic
    fun o1(scope: Any?, step: Any): Boolean =
        app.async.CoroutineUtils.uiThread(scope as AnkoAsyncContext<*>, step as Function1<*, Any?>)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
