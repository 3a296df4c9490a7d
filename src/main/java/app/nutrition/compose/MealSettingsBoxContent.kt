/*
 * Supplies the content of a box scope for the meal settings list. If the changed flags masked by
 * 0x51 equal 16 and D() returns true, the group is skipped. Otherwise it calls i1.l_2.a with two
 * things: a modifier chain built from the height field, and a FoodListContent that carries the
 * meal types, view model, application and selected color.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nutrition.compose

import app.ui.log.FoodListContent
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.foundation.layout.BoxScope as t_2
import java.util.ArrayList

class MealSettingsBoxContent(
    val height: Float,
    val mealTypes: ArrayList<MealType>,
    val viewModel: FoodLogViewModel,
    val application: CaloryApplication,
    val selectedColor: Long
) : (t_2, v1.m_2, Int) -> Unit {

    override fun invoke(scope: t_2, composer: v1.m_2, changed: Int) {
        // For example, changed 16 gives 16 and 0x51 = 16, so D() decides whether to skip; changed
        // 0 gives 0, so the content is always emitted.
        if (changed and 0x51 == 16 && (composer as v1.q_2).D()) {
            (composer as v1.q_2).skipToGroupEnd()
        } else {
            i1.l_2.a(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f),
                    height
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                FoodListContent(mealTypes, viewModel, application, selectedColor, 4),
                composer,
                12582912,
                126
            )
        }
    }
}
