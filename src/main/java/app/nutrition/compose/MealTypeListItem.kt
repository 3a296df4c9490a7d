/*
 * Composes one lazy-list row for the meal type at the given index. It wraps a MealTypeRowCell
 * through lf.a_2.j0 and hands it, with a MealTypeClickAction for the same index, to g0.d_2.o.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nutrition.compose

import app.actions.MealTypeClickAction
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import java.util.ArrayList

class MealTypeListItem(
    val mealTypes: ArrayList<MealType>,
    val viewModel: FoodLogViewModel,
    val application: CaloryApplication,
    val selectedColor: Long
) : (androidx.compose.foundation.lazy.a_2, Int, v1.m_2, Int) -> Unit {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.a_2, index: Int, composer: v1.m_2, changed: Int) {
        // The scope bit is added from g(itemScope) only when the caller left the low bits of
        // changed at zero.
        val dirty = if (changed and 0xe == 0) {
            (if ((composer as v1.q_2).g(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits are added only inside this test and are not kept in dirty. Skipping needs
        // the result masked by 0x2db to equal 146, which includes the 128 bit. With changed 0 and
        // both checks false, the value is 2 or 16 = 18, so the row is composed.
        if ((if (changed and 0x70 == 0) dirty or (if ((composer as v1.q_2).e(index)) 32 else 16) else dirty) and 0x2db == 146
            && (composer as v1.q_2).D()
        ) {
            (composer as v1.q_2).skipToGroupEnd()
        } else {
            // index must be a valid position in mealTypes, or ArrayList.get throws
            // IndexOutOfBoundsException.
            val mealType = mealTypes[index]
            g0.d_2.o(
                0.0f,
                lf.a_2.j0(composer, 78266561, MealTypeRowCell(viewModel, mealType, index, application, selectedColor)),
                MealTypeClickAction(viewModel, index, 1),
                composer,
                48,
                1
            )
        }
    }
}
