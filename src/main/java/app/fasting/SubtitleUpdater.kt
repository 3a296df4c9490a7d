/*
 * Supplies the content of the fasting duration row, chosen by kind. Kind 1 is a box body that lays
 * out Widgets.RowWithCustomHeight with DurationRowTitle as its title and a nested kind 0 instance
 * as its row content. Kind 0 shows the time between the view model's start and end dates. Any
 * other kind shows the formatted date pair and, while not fasting, a forward icon. Kinds 0 and 2
 * both go through rowContent, which picks the text by the same kind value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.d_2
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import text.CaloryTextStyles2 as TextComponents
import compose.ComposeUtils
import fasting.FastingViewModel3
import helpers.AppUtils
import androidx.compose.foundation.layout.BoxScope as BoxScope2
import androidx.compose.foundation.layout.RowScope as RowScope2
import app.ui.res.ColorResources
import androidx.compose.ui.Modifier
import util.DateUtils
import widgets.Widgets
import java.util.Date

class SubtitleUpdater(
    val viewModel: FastingViewModel3,
    val app: CaloryApplication,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each branch may skip before reading any view model state. The test (changed and 0x51) == 16
     * passes only when bit 4 is set and bits 0 and 6 are clear. Example: changed 16 gives 16 and
     * can skip, while changed 17 gives 17 and always redraws.
     */
    fun rowContent(rowScope: RowScope2, composer: Composer2, changed: Int) {
        val companion = Modifier
        when (kind) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = d_2.c(companion, 1.0f)
                val startDate: Date = viewModel.startDate.value
                val endDate: Date = viewModel.endDate.value
                // formatDuration receives the seconds value of the interval from startDate to
                // endDate, so the text follows both dates read just above.
                TextComponents.styledText(
                    DateUtils.formatDuration(DateUtils.durationBetween(startDate, endDate).seconds),
                    modifier,
                    24,
                    ColorResources.colorResource(R.color.color_black, composer),
                    0,
                    2,
                    AppUtils.textFont(app),
                    composer,
                    2294192,
                    16
                )
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = d_2.c(companion, 0.9f)
                TextComponents.styledText(
                    viewModel.formatDatePair(true),
                    modifier,
                    24,
                    ColorResources.colorResource(R.color.color_black, composer),
                    0,
                    2,
                    AppUtils.textFont(app),
                    composer,
                    2294192,
                    16
                )
                ComposeUtils.horizontalSpacer(2, composer, 6)
                // isFasting() is checked on each recomposition. The spacer above is emitted either
                // way, so only the icon comes and goes.
                if (!viewModel.isFasting()) {
                    ComposeUtils.iconImage(
                        R.drawable.forward_icon_svg,
                        48,
                        ColorResources.colorResource(R.color.color_light_gray, composer),
                        composer
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> rowContent(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())

            1 -> {
                p1 as BoxScope2
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                // The box body uses the same 0x51 test, and when it skips, the nested row lambda
                // is not built.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // A new kind 0 instance with the same view model and app becomes the row content,
                // so this row shows the duration text under its title.
                Widgets.RowWithCustomHeight(
                    false,
                    null,
                    11,
                    11,
                    DurationRowTitle.instance,
                    ComposeUtils.composableLambda(composer, -361470102, SubtitleUpdater(viewModel, app, 0)),
                    composer,
                    224640,
                    3
                )
            }

            else -> rowContent(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
        }
        return Unit
    }
}
