package app.fasting

import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.macro2.MainViewModel
import app.ui.helpers.ComposeHelpers
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import utils.AppUtils

// What the fasting and weight cards' content (SettingsContentLambda) reads under its own names.

/** A large screen, as the cards size their texts for it: a tablet. */
internal fun CaloryApplication.isLargeScreen(): Boolean = isTablet()

/** The card titles' font ([AppUtils.titleFont]). */
internal fun CaloryUtils.Companion.headingFont(app: CaloryApplication): Typeface = AppUtils.titleFont(app)

/** The card texts' font ([AppUtils.bodyFont]). */
internal fun CaloryUtils.Companion.bodyFont(app: CaloryApplication): Typeface = AppUtils.bodyFont(app)

/** A card's main value's font ([AppUtils.semiBoldFont]). */
internal fun CaloryUtils.Companion.primaryFont(app: CaloryApplication): Typeface = AppUtils.semiBoldFont(app)

/** A card's secondary value's font ([AppUtils.regularFont]). */
internal fun CaloryUtils.Companion.secondaryFont(app: CaloryApplication): Typeface = AppUtils.regularFont(app)

/** The fast's expected end, its day and time ([FastingViewModel3.formatDateLabel]). */
internal fun FastingViewModel3.endTimeText(activity: BaseActivity, multiline: Boolean): String = formatDateLabel(activity, multiline)

/** The texts joined in order. */
internal fun ComposeHelpers.concat(vararg parts: String): String = parts.joinToString("")

/** Applies the modifier through [materializer], then opens the content group [key] ([d4.c_2.p]). */
internal fun ComposeHelpers.invokeSkippableContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, key: Int) =
    d4.c_2.p(changed, materializer, updater, composer, key)

/** The logged weight. */
internal fun WeightLog.getWeight(): Double = weight

/** When the weight was logged, as stored. */
internal fun WeightLog.getTimestamp(): String = timestamp

/** The macro goal's text as the macro editor keeps it. */
internal val MainViewModel.inputText: MutableState<String> get() = searchText

/** The macro's type code. */
internal fun MacroObject.getMacroType(): Int = macroType

/** The macro's icon [icon] at 24 dp, tinted with [tint] unless bit 4 of [defaults] keeps its own colours. */
internal fun CaloryTextStyles.macroIcon(icon: Int, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    composer.callComposable {
        Image(
            painterResource(icon), null, (if (defaults and 2 != 0 || modifier == null) Modifier else modifier).size(24.dp),
            colorFilter = if (defaults and 4 != 0) null else ColorFilter.tint(Color(tint.toULong()))
        )
    }

@Suppress("UNCHECKED_CAST")
private fun <T> Composer.callComposable(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
