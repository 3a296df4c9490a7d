/*
 * Holds a set of mostly independent static helpers on an abstract class whose subclasses supply a
 * cross-axis alignment. The helpers cover a Compose card for one fasting stage, centering an item
 * in a lazy list, turning drawables into bitmaps, stream copying, tagged logging and error logs,
 * and spotting views with sensitive text. Few of them depend on each other: scrollToItemCentered
 * gets its offsets from centerOffsetOf, and copyStream closes streams through closeQuietly. The
 * companion's two mutable flags are the only shared state, and the shown code never reads them.
 */
package app.fasting.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.NoWhenBranchMatchedException as v_2
import bodystatus.BodyStatusModel
import bodystatus.BodyStatusViewModel
import decoding.DecodeUtils
import decoding.Scale
import display.size.Size2 as Size
import pixels.toPx
import sizing.TargetSize
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import common.VerticalSpacer
import common.parseColor
import components.AppText
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.roundToInt
import model.FastingStage
import org.json.JSONException
import org.json.JSONObject
import storage.writeToFile
import text.formatMessage
import utils.AppUtils
import views.textOf

abstract class FastingUtils {

    /**
     * Subclasses return the position for a placeable in a space of the given size; the layout
     * direction and the alignment-line value are passed so they can mirror or line up on it.
     */
    abstract fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, beforeCrossAxisAlignmentLine: Int): Int

    /**
     * The default reports no alignment line, so a subclass must override this if align is to get a
     * real value.
     */
    open fun calculateAlignmentLinePosition(placeable: Placeable): Int? {
        return null
    }

    companion object {

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var initialized: Boolean = false

        @Composable
        @JvmStatic
        fun BodyStatusCard(
            modifier: Modifier,
            dataModel: BodyStatusModel,
            backgroundColor: Color,
            appData: CaloryApplication,
            viewModel: BodyStatusViewModel,
            onBodyStatusClick: (BodyStatusModel) -> Unit,
            onMoreDetailsClick: () -> Unit
        ) {
            val stage = dataModel.stage
            val statusColor = parseColor(stage.colorCode)
            // The outer box, the row and the card box all start from fresh Modifier chains, so
            // only the outer box gets the caller's modifier.
            Box(modifier = d_2.m(d_2.c(modifier, 1f))) {
                Row(modifier = d_2.m(d_2.c(Modifier, 1f))) {
                    // The card is tinted with the stage color at 20% alpha only while fasting is
                    // active and this model is the current stage; otherwise the caller's
                    // background is used.
                    val cardColor = if (viewModel.isFastingActive.value && dataModel.isCurrent) {
                        statusColor.copy(alpha = 0.2f)
                    } else {
                        backgroundColor
                    }
                    // The order matters: background and border are drawn on the rounded shape,
                    // clip comes before clickable so the ripple stays inside the corners, and
                    // padding comes last so the whole card, padding included, takes the click.
                    Box(
                        modifier = d_2.m(d_2.c(Modifier, 1f))
                            .background(cardColor, RoundedCornerShape(16.dp))
                            .border(3.dp, SolidColor(statusColor), RoundedCornerShape(16.dp))
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onBodyStatusClick(dataModel) }
                            .padding(16.dp)
                    ) {
                        Column(modifier = d_2.m(d_2.c(Modifier, 1f))) {
                            // Tablets get larger text throughout the card: 26 against 20 for the
                            // title, 18 against 14 for the rest.
                            AppText(
                                text = stage.title,
                                fontSize = if (appData.isTablet()) 26 else 20,
                                color = statusColor,
                                fontFamily = AppUtils.titleFont(appData)
                            )
                            VerticalSpacer(5)
                            AppText(
                                text = stage.subtitle,
                                fontSize = if (appData.isTablet()) 18 else 14,
                                color = colorResource(R.color.detailTextColor),
                                fontFamily = AppUtils.bodyFont(appData)
                            )
                            VerticalSpacer(3)
                            // The when has one branch per stage and no else, so a stage added to
                            // FastingStage needs its own description string here.
                            val description = when (stage) {
                                FastingStage.FED_STATE -> AppUtils.getString(R.string.str_fed_state_description)
                                FastingStage.TRANSITION -> AppUtils.getString(R.string.str_transition_description)
                                FastingStage.EARLY_FASTING -> AppUtils.getString(R.string.str_early_fasting_description)
                                FastingStage.GLYCOGEN -> AppUtils.getString(R.string.str_glycogen_description)
                                FastingStage.KETOSIS -> AppUtils.getString(R.string.str_ketosis_description)
                                FastingStage.FAT_ADAPTATION -> AppUtils.getString(R.string.str_fat_adpotion_description)
                                FastingStage.DEEP_KETOSIS -> AppUtils.getString(R.string.str_deep_ketosis_description)
                                FastingStage.ENHANCED_FAT -> AppUtils.getString(R.string.str_enhancedfat_description)
                                FastingStage.ADVANCED_KETOSIS -> AppUtils.getString(R.string.str_advanced_ketosis_description)
                                FastingStage.PEAK_KETOSIS -> AppUtils.getString(R.string.str_peak_ketosis_description)
                                FastingStage.EXTENDED_FASTING -> AppUtils.getString(R.string.str_extended_fasting_description)
                            }
                            AppText(
                                text = description,
                                fontSize = if (appData.isTablet()) 18 else 14,
                                color = colorResource(R.color.color_black),
                                fontFamily = AppUtils.bodyFont(appData)
                            )
                            // A collapsed card shows a "more details" link, which is blue when the
                            // model is active; an expanded card shows the stage details instead.
                            if (!dataModel.isExpanded) {
                                VerticalSpacer(3)
                                AppText(
                                    text = stringResource(R.string.str_more_details),
                                    modifier = a_2.q(
                                        a_2.l(d_2.o(Modifier).clip(RoundedCornerShape(12.dp)), 0f, 0f)
                                            .clickable { onMoreDetailsClick() },
                                        0f,
                                        5f,
                                        1
                                    ),
                                    fontSize = if (appData.isTablet()) 18 else 14,
                                    color = colorResource(if (dataModel.isActive) R.color.blue else R.color.detailTextColor),
                                    fontFamily = AppUtils.linkFont(appData)
                                )
                            } else {
                                VerticalSpacer(10)
                                AnimatedVisibility(visible = true, enter = fadeIn(), exit = fadeOut()) {
                                    BodyStatusDetails(stage, appData)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Centers the item at index in the list, scrolling at most twice.
         */
        @JvmStatic
        suspend fun scrollToItemCentered(state: LazyListState, index: Int) {
            // A non-null offset means the item is already laid out, so one jump with the centering
            // offset is enough.
            val offset = centerOffsetOf(state.layoutInfo, index)
            if (offset != null) {
                state.scrollToItem(index, offset)
                return
            }
            // The item is not visible yet: bring it into view first, then center it.
            state.scrollToItem(index)
            // layoutInfo is read again after the jump. If the item is still not among the visible
            // items, the list stays where the first jump left it.
            val newOffset = centerOffsetOf(state.layoutInfo, index)
            if (newOffset != null) {
                state.scrollToItem(index, newOffset)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }

        @JvmStatic
        fun convertToBitmap(drawable: Drawable, config: Bitmap.Config?, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null or HARDWARE config is treated as ARGB_8888, so a bitmap that is itself
                // HARDWARE never takes this shortcut and is always redrawn.
                if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    // Without inexact sizing, the existing bitmap is reused only if the size
                    // multiplier is exactly 1.0. ORIGINAL uses the bitmap's own dimensions, so it
                    // always gives 1.0 here.
                    if (DecodeUtils.computeSizeMultiplier(
                            width,
                            height,
                            if (size == TargetSize.ORIGINAL) bitmap.width else size.width.toPx(scale),
                            if (size == TargetSize.ORIGINAL) bitmap.height else size.height.toPx(scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            // mutate() keeps the bounds changes below from touching the constant state shared with
            // other drawables from the same resource.
            val mutableDrawable = drawable.mutate()
            var srcWidth = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
            // Drawables with no intrinsic size report a non-positive value; 512 px is used instead
            // so the bitmap has a usable size.
            if (srcWidth <= 0) {
                srcWidth = 512
            }
            var srcHeight = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
            if (srcHeight <= 0) {
                srcHeight = 512
            }
            val multiplier = DecodeUtils.computeSizeMultiplier(
                srcWidth,
                srcHeight,
                if (size == TargetSize.ORIGINAL) srcWidth else size.width.toPx(scale),
                if (size == TargetSize.ORIGINAL) srcHeight else size.height.toPx(scale),
                scale
            )
            // Both sides are scaled by the same multiplier and rounded, e.g. a 200x100 source with
            // multiplier 0.5 gives a 100x50 bitmap.
            val bitmapWidth = (srcWidth * multiplier).roundToInt()
            val bitmapHeight = (multiplier * srcHeight).roundToInt()
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            )
            // The old bounds are saved so the drawable can be restored after being stretched over
            // the new bitmap for drawing.
            val bounds = mutableDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutableDrawable.draw(Canvas(bitmap))
            mutableDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream, closeStreams: Boolean): Long {
            val buffer = ByteArray(1024)
            var total = 0L
            try {
                while (true) {
                    val read = input.read(buffer, 0, 1024)
                    // -1 marks end of stream. A read of 0 bytes just loops again.
                    if (read == -1) {
                        return total
                    }
                    total += read.toLong()
                    output.write(buffer, 0, read)
                }
            } finally {
                if (closeStreams) {
                    closeQuietly(input)
                    closeQuietly(output)
                }
            }
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, e: Exception) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, e)
            }
        }

        @JvmStatic
        fun allocationByteCountCompat(bitmap: Bitmap): Int {
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // If allocationByteCount throws, the size is estimated as pixels times bytes per
                // config, e.g. a 100x100 RGB_565 bitmap gives 10000 × 2 = 20000 bytes; unknown
                // configs count as 4 bytes.
                val pixelCount = bitmap.width * bitmap.height
                val bytesPerPixel = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                pixelCount * bytesPerPixel
            }
        }

        /** Whether the view shows a password, a card number, personal contact data or an e-mail address. */
        @JvmStatic
        fun isSensitiveView(view: View): Boolean {
            // Only TextViews are checked; any other view is never treated as sensitive.
            if (view !is TextView) {
                return false
            }
            // inputType is compared as a whole value, so a type with extra flags set does not
            // match these constants.
            if (view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod) {
                return true
            }
            // Whitespace is removed first, so a grouped number like "1234 5678 ..." is checked by
            // its digit count alone.
            val digits = textOf(view).replace(Regex("\\s"), "")
            val length = digits.length
            if (length in 12..19) {
                // Luhn checksum of a possible card number
                var sum = 0
                var doubleDigit = false
                var allDigits = true
                // The Luhn check walks from the rightmost digit and doubles every second one. A
                // doubled value above 9 has its digits summed, e.g. 8 × 2 = 16 counts as 7. Any
                // non-digit stops the check, and the text is then not treated as a card number.
                for (i in length - 1 downTo 0) {
                    val c = digits[i]
                    if (c < '0' || c > '9') {
                        allDigits = false
                        break
                    }
                    var digit = c - '0'
                    if (doubleDigit) {
                        digit *= 2
                        if (digit > 9) {
                            digit = digit % 10 + 1
                        }
                    }
                    sum += digit
                    doubleDigit = !doubleDigit
                }
                if (allDigits && sum % 10 == 0) {
                    return true
                }
            }
            if (view.inputType == 96 || view.inputType == 112 || view.inputType == 3 || view.inputType == 32) {
                return true
            }
            // An e-mail is detected only when the whole text matches the platform e-mail pattern,
            // not when an address is part of longer text.
            val text = textOf(view)
            return !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
        }

        /** Plays the animators together, led by an empty animator that lasts as long as the longest of them. */
        @JvmStatic
        fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            // The empty animator's duration is the latest end time among the animators, e.g. 300
            // ms after a 100 ms delay and 500 ms with no delay give 500 ms.
            val size = animators.size
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            val placeholder: Animator = ValueAnimator.ofInt(0, 0)
            placeholder.duration = totalDuration
            // The empty animator goes at the front of the caller's own list, so that list has one
            // more element after the call.
            animators.add(0, placeholder)
            set.playTogether(animators)
        }

        /** Scroll offset that centers the visible item at [index], or null if it is not visible. */
        @JvmStatic
        fun centerOffsetOf(layoutInfo: LazyListLayoutInfo, index: Int): Int? {
            // Only visible items are searched, so an item scrolled out of view gives null even if
            // it exists.
            val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return null
            // The offset is minus half the free width, e.g. a 1000 px viewport with no padding and
            // a 200 px item gives -(800)/2 = -400. Integer division truncates, so 801 px of free
            // space gives -400 as well.
            return -(layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding - item.size) / 2
        }

        @JvmStatic
        fun writeErrorLog(message: String?) {
            try {
                // The timestamp is in whole seconds, so two logs written in the same second get
                // the same file name.
                val timestamp: Long? = System.currentTimeMillis() / 1000L
                val fileName = StringBuffer("error_log_").append(timestamp).append(".json").toString()
                // A null message writes nothing. If building the JSON fails, writeToFile is called
                // with null.
                if (message != null && timestamp != null) {
                    val json: JSONObject? = try {
                        JSONObject().apply {
                            if (timestamp != null) {
                                put("timestamp", timestamp)
                            }
                            put("error_message", message)
                        }
                    } catch (e: JSONException) {
                        null
                    }
                    writeToFile(fileName, json?.toString())
                }
            } catch (e: Exception) {
                // failures while writing the log are ignored
            }
        }

        @JvmStatic
        fun checkCondition(arg: Any?, message: String, condition: Boolean) {
            if (!condition) {
                throw v_2(formatMessage(message, arg))
            }
        }

        @JvmStatic
        fun oneBasedIndex(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }
        }
    }
}
