/*
 * Re-calls lf.a_2.J with the stored model, id, application and two flags. It sets the lowest bit
 * only on changed and passes changedBits unchanged as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class FoodItemContent(
    val model: ec.e_2,
    val id: Long,
    val application: CaloryApplication,
    val enabledFlag: Boolean,
    val visibleFlag: Boolean,
    val changed: Int,
    val changedBits: Int,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, parentChanged: Int) {
        // For example, changed = 6 becomes 7 before updateChangedFlags.
        val updatedChanged = androidx.compose.runtime.updateChangedFlags(changed or 1)
        lf.a_2.J(
            model,
            id,
            application,
            enabledFlag,
            visibleFlag,
            composer,
            updatedChanged,
            changedBits,
        )
    }
}
