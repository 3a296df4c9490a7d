package helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.activity.WelcomeActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.math.roundToInt

/**
 * What the home-screen widgets share: today's logs and their totals, the goal percentage, the
 * intent that opens the app and the icon glyphs drawn as bitmaps.
 */
object WidgetHelper {

    /** Today's logs that are not archived. */
    @JvmStatic
    fun loadEntries(app: CaloryApplication): ArrayList<CaloryLog> =
        CaloryLogDb.getLogsForDate(CaloryUtils.getCurrentDateString(), app)

    /** The total of one value over the logs, by macro type code: 10 water, otherwise energy (9). */
    @JvmStatic
    fun sumValues(entries: ArrayList<*>, macroType: Int): Double =
        entries.sumOf { (it as CaloryLog).let { log -> if (macroType == 10) log.field_water else log.field_energy } }

    /** The whole percentage of the goal reached; 0 when there is no goal. */
    @JvmStatic
    fun percentOf(value: Double, goal: Double): Int = if (goal <= 0.0) 0 else (value * 100.0 / goal).roundToInt()

    /** Opens the main screen once the tutorial is finished, otherwise the welcome screen. */
    @JvmStatic
    fun buildOpenAppIntent(app: CaloryApplication): PendingIntent {
        val screen = if (AppStore.isTutorialFinished(app)) MainActivity::class.java else WelcomeActivity::class.java
        val intent = Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /** One icon glyph of the app's icon font, in the given colour, size (sp) and padding (dp). */
    @JvmStatic
    fun buildIconBitmap(context: Context, glyph: String, color: Int, textSizeSp: Float, paddingDp: Int): Bitmap {
        val metrics = context.resources.displayMetrics
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = Typeface.createFromAsset(context.assets, "fonts/calory.ttf")
        paint.color = color
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, metrics)
        paint.textAlign = Paint.Align.LEFT
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp.toFloat(), metrics).toInt()
        val width = paint.measureText(glyph).toInt() + 2 * padding
        val height = (paint.descent() - paint.ascent()).toInt() + 2 * padding
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(glyph, padding.toFloat(), padding - paint.ascent(), paint)
        return bitmap
    }
}
