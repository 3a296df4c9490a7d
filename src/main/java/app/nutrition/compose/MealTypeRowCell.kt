/*
 * Draws one meal type's row. It shows the title text, styled by whether this row's index equals
 * the view model's selected meal index. It then calls sj.u_2.c with that same selected flag, the
 * values from im.h_2.k(300) and im.h_2.l(200), and a SettingRowLambda built from selectedColor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nutrition.compose

import app.calory.tasks.SettingRowLambda
import app.calory.util.CaloryUtils
import app.nutrition.ui.FoodLogViewModel
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.foundation.layout.RowScope

class MealTypeRowCell(
    val viewModel: FoodLogViewModel,
    val mealType: MealType,
    val index: Int,
    val application: CaloryApplication,
    val selectedColor: Long
) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The 4 or 2 bit from g(rowScope) is merged in only when the caller left the low bits of
        // changed at zero. For example, changed 0 with g false gives dirty 2, and 2 and 0x5b = 2,
        // which is not 18, so the row is drawn.
        val dirty = if (changed and 0xe == 0) changed or (if ((composer as v1.q_2).g(rowScope)) 4 else 2) else changed
        if (dirty and 0x5b == 18 && (composer as v1.q_2).D()) {
            (composer as v1.q_2).skipToGroupEnd()
        } else {
            // selectedIndex is read once and reused for the color, the typeface and the selected
            // flag, so all three agree within one pass.
            val selectedIndex = viewModel.selectedMealIndex.i()
            val modifier = androidx.compose.foundation.layout.d_2.o(h2.n_2.b)
            val mealTitle = mealType.meal_title
            // A null meal_title is shown as an empty title, not as the text null.
            val title = if (mealTitle == null) "" else mealTitle
            // The selected meal type is shown in black with the bold font.
            val textColor = j0.q_2.y(if (index == selectedIndex) R.color.color_black else R.color.color_gray, composer)
            CaloryTextStyles.CaloryText(
                title,
                modifier,
                17,
                textColor,
                0,
                0,
                if (selectedIndex == index) CaloryUtils.getBoldTypeface(application) else CaloryUtils.loadRegularTypeface(application),
                composer,
                2097584,
                48
            )
            // Only the low bits of dirty, from the rowScope check, are forwarded, combined with
            // 0x180000. For example, dirty 4 becomes 0x180004.
            sj.u_2.c(
                rowScope,
                selectedIndex == index,
                null,
                im.h_2.k(300, composer, 0),
                im.h_2.l(200, composer, 0),
                null,
                lf.a_2.j0(composer, -821564183, SettingRowLambda(selectedColor, 4)),
                composer,
                dirty and 0xe or 0x180000,
                18
            )
        }
    }
}
