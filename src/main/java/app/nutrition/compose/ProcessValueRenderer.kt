/*
 * Stores a nutrient row's arguments so that a later call can compose nutritionRow again with the
 * same values.
 */
package app.nutrition.compose

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue
import com.ralvotia.calory.utils.CaloryApplication

/** The restart lambda of one nutrient row (NutritionSectionsKt.nutritionRow): composes the row again. */
class ProcessValueRenderer(
    val processValue: NutritionProcessValue, val application: CaloryApplication, val primaryColor: Long,
    val surfaceColor: Long, val showStar: Boolean, val isServing: Boolean, val changed: Int, val changedExt: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed in is not read; the stored flags with bit 1 set go through
     * updateChangedFlags, and changedExt passes through as stored.
     */
    override fun invoke(composer: Composer, changed: Int) = NutritionSectionsKt.nutritionRow(
        processValue, application, primaryColor, surfaceColor, showStar, isServing, composer,
        updateChangedFlags(this.changed or 1), changedExt
    )
}
