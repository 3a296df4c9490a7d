package app.util

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import android.content.Context
import com.ralvotia.calory.R
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The premium, settings and fasting screens' small steps: colours from hex, gaps, sizes that grow
 * on tablets, drawables by id or name, remembered composable lambdas, and background work that
 * comes back to the UI thread.
 */
object CoroutineUtils {
    /** A colour given as "#RRGGBB" or "#AARRGGBB". */
    @JvmStatic
    @JvmName("parseColor")
    fun parseColor(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

    @Composable
    fun spacer(height: Int) = Spacer(Modifier.height(height.dp))

    @Composable
    fun widthSpacer(width: Int) = Spacer(Modifier.width(width.dp))

    /** A vertical gap of [height] dp, for a hand-driven composer. */
    @JvmStatic
    fun spacerHeight(height: Int, composer: Composer, changed: Int) =
        ComposeBridge.spacer(Modifier.height(height.dp), composer)

    @JvmStatic
    fun VerticalSpace(height: Int, composer: Composer, changed: Int) = spacerHeight(height, composer, changed)

    @JvmStatic
    fun verticalSpace(height: Int, composer: Composer, changed: Int) = spacerHeight(height, composer, changed)

    /** A horizontal gap of [width] dp, for a hand-driven composer. */
    @JvmStatic
    fun spacerWidth(width: Int, composer: Composer, changed: Int) =
        ComposeBridge.spacer(Modifier.width(width.dp), composer)

    @JvmStatic
    fun HorizontalSpace(width: Int, composer: Composer, changed: Int) = spacerWidth(width, composer, changed)

    @JvmStatic
    fun horizontalSpace(width: Int, composer: Composer, changed: Int) = spacerWidth(width, composer, changed)

    @JvmStatic
    fun HorizontalSpacer(width: Int, composer: Composer, changed: Int) = spacerWidth(width, composer, changed)

    /** A screen's title bar: back ([onBack]) and [title] in [accentColor], as [app.widgets.CoroutineUtils.screenHeader] draws it. */
    @JvmStatic
    fun TitleBar(title: String, onBack: Function0<*>, accentColor: Long, composer: Composer, changed: Int, defaults: Int) =
        app.widgets.CoroutineUtils.screenHeader(title, onBack, accentColor, composer, changed, defaults)

    /** A one-line label: [text] at [size] in [color] (packed), in the app's semibold face. */
    @JvmStatic
    fun LabelText(text: String, application: com.ralvotia.calory.utils.CaloryApplication, color: Long, size: Int, composer: Composer, changed: Int) =
        app.ui2.CaloryTextStyles.CaloryText(
            text, null, size, color, 3, 1, app.calory.util.CaloryUtils.loadSemiBoldTypeface(application),
            composer, changed, 0
        )

    /** A size in dp, half as large again on tablets (the application's isTablet). */
    @JvmStatic
    fun scaledDp(value: Int, application: Context): Float =
        if (application.resources.getBoolean(R.bool.isTablet)) value * 1.5f else value.toFloat()

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter = ComposeBridge.painterResource(id, composer)

    /** The drawable named [name] in the app's resources. */
    @JvmStatic
    fun painterFor(name: String, composer: Composer): Painter {
        val context = ComposeBridge.context(composer)
        return ComposeBridge.painterResource(
            context.resources.getIdentifier(name, "drawable", context.packageName), composer
        )
    }

    /** The composable lambda remembered under [key], tracking its reads. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)

    /** Runs [task] on a worker thread with a context that holds [activity] weakly. */
    @JvmStatic
    fun <T : Activity> postToActivity(activity: T, task: Function1<AnkoAsyncContext<T>, Unit>) {
        activity.doAsync { task(this) }
    }

    /** Hands [task] the activity on the UI thread, while it is still alive. */
    @JvmStatic
    fun uiThread(scope: Any?, task: Function1<Any?, Unit>) {
        @Suppress("UNCHECKED_CAST")
        (scope as AnkoAsyncContext<Any?>).uiThread { task(it) }
    }
}
