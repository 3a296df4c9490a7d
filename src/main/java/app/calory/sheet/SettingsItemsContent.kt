/*
 * Draws one row of SelectionSheet's LazyColumn. Given the item scope and row index, it looks up
 * the enum entry, works out its title, subtitle, icon and theme colour, and passes them with a
 * click action to j0_2.e. Converters, ActivityLevel and PaceOptions rows get an ItemSelectAction,
 * which casts the entry back to its enum; ThemeMode, LbsStep, WeightStep, Weekday and
 * PreferenceKeys rows get a PrefSelectAction carrying the row index. It reads sheet.themeType and
 * sheet.application, so SelectionSheet.R must have set them first, and it manages the Compose
 * change flags and replaceable groups directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Color

import app.calory.controller.SheetController
import app.calory.model.ActivityLevel
import unnamed.Converters
import app.calory.model.LbsStep
import unnamed.PaceOptions
import unnamed.PreferenceKeys
import app.calory.model.ThemeMode
import app.calory.model.WeightStep
import unnamed.Weekday
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.android.billingclient.api.j0_2
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.ComposerImpl as q_2

class SettingsItemsContent(
    private val items: List<Enum<*>>,
    private val sheet: SelectionSheet,
    private val controller: SheetController,
) : Function4<LazyItemScope, Int, m_2, Int, Unit> {

    override operator fun invoke(
        a: LazyItemScope,
        index: Int,
        b1: m_2,
        changed: Int,
    ) {
        // changed1 gathers the Compose change bits: one 3-bit field for the scope (mask 14) and
        // one for the index (mask 112), which are filled in here only when the caller left them
        // unset.
        var changed1 = changed

        if ((changed and 14) == 0) {
            // 4 means the scope changed since the last composition and 2 means it is the same; 32
            // and 16 play the same role for index.
            changed1 = changed or if ((b1 as q_2).changed(a)) 4 else 2
        }

        if ((changed and 112) == 0) {
            changed1 = changed1 or if ((b1 as q_2).changed(index)) 32 else 16
        }

        // Skips only when the lowest bit is clear, each field under mask 731 holds its "same"
        // value (2, 16 and 128 make 146) and the composer is skipping. IconTextUpdater passes 0,
        // so changed1 is at most 2 | 16 = 18 or has 4 or 32 set, never 146, and the row is always
        // drawn.
        if ((changed1 and 731) == 146 && (b1 as q_2).skipping) {
            (b1 as q_2).skipToGroupEnd()
        } else {
            // index comes from items(items.size), so it always lies within items.
            val item = items[index]

            if (item is Converters) {
                val composer = b1 as q_2
                // Each type opens its own replaceable group key, so when a slot's entry changes
                // type, Compose treats it as new content rather than reusing the other type's
                // slots.
                composer.startReplaceableGroup(315053874)
                val title = item.title
                // Icons follow the entry's position and there are three gender icons, so a
                // Converters entry past ordinal 2 throws.
                val iconRes = when (item.ordinal) {
                    0 -> R.drawable.gender_male_default
                    1 -> R.drawable.gender_female_default
                    2 -> R.drawable.gender_others_default
                    else -> throw NoWhenBranchMatchedException()
                }
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                // The row's title is the raw enum title, and the subtitle is its localized text
                // from CaloryUtils.
                val subtitle = CaloryUtils.localizeGender(item.title)
                // enabled is false for every row; icon rows pass the flag pair 294912 and 64,
                // while rows without an icon pass iconRes 0 with 1868160 and 0.
                j0_2.e(title, subtitle, iconRes, color, controller, application, false,
                    ItemSelectAction(controller, item, sheet, 0), composer, 294912, 64)
                composer.endReplaceableGroup()
            } else if (item is ActivityLevel) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315055020)
                val title = item.title
                // There are four activity icons, so an ActivityLevel past ordinal 3 throws.
                val iconRes = when (item.ordinal) {
                    0 -> R.drawable.activity_sedentary_default
                    1 -> R.drawable.activity_light_default
                    2 -> R.drawable.activity_moderately_default
                    3 -> R.drawable.activity_veryactive_default
                    else -> throw NoWhenBranchMatchedException()
                }
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                val subtitle = CaloryUtils.localizeActivityLevel(item.title)
                j0_2.e(title, subtitle, iconRes, color, controller, application, false,
                    ItemSelectAction(controller, item, sheet, 1), composer, 294912, 64)
                composer.endReplaceableGroup()
            } else if (item is ThemeMode) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315056167)
                // ThemeMode titles are fixed English text, while the subtitles come from string
                // resources.
                val title = when (item.ordinal) {
                    0 -> "Light"
                    1 -> "Dark"
                    2 -> "System Default"
                    else -> throw NoWhenBranchMatchedException()
                }
                val iconRes = when (item.ordinal) {
                    0 -> R.drawable.theme_light
                    1 -> R.drawable.theme_dark
                    2 -> R.drawable.theme_authomatic
                    else -> throw NoWhenBranchMatchedException()
                }
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                val subtitle = when (item.ordinal) {
                    0 -> CaloryUtils.getString(R.string.str_mode_light)
                    1 -> CaloryUtils.getString(R.string.str_mode_dark)
                    2 -> CaloryUtils.getString(R.string.str_mode_automatic)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The row index goes in as PrefSelectAction's flags, and 0 selects the
                // ProfileSaveAction path.
                j0_2.e(title, subtitle, iconRes, color, controller, application, false,
                    PrefSelectAction(controller, sheet, index, 0), composer, 294912, 64)
                composer.endReplaceableGroup()
            } else if (item is PaceOptions) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315057479)
                val title = item.title
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                val subtitle = CaloryUtils.localizeGoalName(item.title)
                j0_2.e(title, subtitle, 0, color, controller, application, false,
                    ItemSelectAction(controller, item, sheet, 2), composer, 1868160, 0)
                composer.endReplaceableGroup()
            } else if (item is LbsStep) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315058683)
                val title = item.title
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                // Subtitles are picked by ordinal from four string resources; a fifth entry would
                // throw.
                val subtitle = when (item.ordinal) {
                    0 -> CaloryUtils.getString(R.string.str_kg_0_25)
                    1 -> CaloryUtils.getString(R.string.str_kg_0_50)
                    2 -> CaloryUtils.getString(R.string.str_kg_0_75)
                    3 -> CaloryUtils.getString(R.string.str_kg_1)
                    else -> throw NoWhenBranchMatchedException()
                }
                j0_2.e(title, subtitle, 0, color, controller, application, false,
                    PrefSelectAction(controller, sheet, index, 1), composer, 1868160, 0)
                composer.endReplaceableGroup()
            } else if (item is WeightStep) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315059874)
                val title = item.title
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                val subtitle = when (item.ordinal) {
                    0 -> CaloryUtils.getString(R.string.str_lbs_0_5)
                    1 -> CaloryUtils.getString(R.string.str_lbs_1)
                    2 -> CaloryUtils.getString(R.string.str_lbs_1_5)
                    3 -> CaloryUtils.getString(R.string.str_lbs_2)
                    else -> throw NoWhenBranchMatchedException()
                }
                j0_2.e(title, subtitle, 0, color, controller, application, false,
                    PrefSelectAction(controller, sheet, index, 2), composer, 1868160, 0)
                composer.endReplaceableGroup()
            } else if (item is Weekday) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315061062)
                val title = item.title
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                // Weekday rows use the entry's own subtitle; the PreferenceKeys rows below repeat
                // the title as the subtitle.
                val subtitle = item.subtitle
                j0_2.e(title, subtitle, 0, color, controller, application, false,
                    PrefSelectAction(controller, sheet, index, 3), composer, 1868160, 0)
                composer.endReplaceableGroup()
            } else if (item is PreferenceKeys) {
                val composer = b1 as q_2
                composer.startReplaceableGroup(315062196)
                val title = item.title
                val color = Color(sheet.themeType)
                val application = sheet.application!!
                val subtitle = item.title
                j0_2.e(title, subtitle, 0, color, controller, application, false,
                    PrefSelectAction(controller, sheet, index, 4), composer, 1868160, 0)
                composer.endReplaceableGroup()
            } else {
                // Any other enum gets an empty group and no row, which keeps the group starts and
                // ends balanced.
                val composer = b1 as q_2
                composer.startReplaceableGroup(315063260)
                composer.endReplaceableGroup()
            }
        }
    }
}
