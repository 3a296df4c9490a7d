/*
 * Builds the serving list as a function of a lazy-list scope: invoking it adds one lazy item per
 * entry of the list, and each item is drawn by ServingRow. Every row reads the view model's
 * selectedWeightIndex to decide its look and, when tapped, writes back through selectWeight, so
 * the selection lives only in the view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settingsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.nutrition.ui.FoodLogViewModel
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The serving sizes list of the food detail's serving card: one row per serving, the selected one
 * (the view model's selectedWeightIndex) in black with a check mark in [color], the others in gray;
 * tapping a row selects that serving (selectWeight).
 */
class SettingsListContent(
    private val items: ArrayList<*>?,
    private val viewModel: FoodLogViewModel?,
    private val application: CaloryApplication?,
    private val color: Long,
    private val activity: BaseActivity?,
) : Function1<Any?, Unit> {
    /**
     * The scope must be a LazyListScope, or the cast throws ClassCastException.
     */
    override fun invoke(scope: Any?) {
        // A null list adds no rows at all.
        val servings = items ?: return
        (scope as LazyListScope).items(servings.size) { index -> ServingRow(servings[index], index) }
    }

    @Composable
    private fun ServingRow(serving: Any?, index: Int) {
        // Without an application this falls back to the global instance, and the !! throws if that
        // is null too.
        val app = application ?: CaloryApplication.instance!!
        // Any numeric index counts, e.g. a stored 2L selects the row at index 2; a null view model
        // or a non-number value leaves every row unselected.
        val selected = (viewModel?.selectedWeightIndex?.value as? Number)?.toInt() == index
        Row(
            Modifier.fillMaxWidth()
                .clickable { viewModel?.selectWeight(index) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Entries that are not NutritionWeight show their toString(), so a null entry shows
            // "null".
            CaloryTextStyles.CaloryText(
                (serving as? NutritionWeight)?.label ?: serving.toString(),
                Modifier.weight(1f),
                16,
                colorResource(if (selected) R.color.color_black else R.color.color_gray).value.toLong(),
                maxLines = 1,
                typeface = if (selected) CaloryUtils.loadSemiBoldTypeface(app) else CaloryUtils.loadRegularTypeface(app)
            )
            if (selected) {
                CaloryTextStyles.CaloryIcon(
                    app.getSettingIconByName(app.getString(R.string.icon_checkmark_symbol2)), 16, color
                )
            }
        }
    }
}
