/*
 * Supplies lazy-list item content that draws only a vertical spacer, 10 for variant 0 and 30 for
 * any other. smallGap and largeGap are shared instances of the two variants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.foundation.lazy.LazyItemScope
import components.Spacers

class ListItemLambda(private val variant: Int) : (LazyItemScope, v1.m_2?, Int) -> Unit {

    fun ItemContent(itemScope: LazyItemScope, composer: v1.m_2?, changed: Int) {
         // Skip only when the inputs are unchanged and the composer allows skipping
         if ((changed and 81) != 16 || !(composer as v1.q_2).D()) {
            // Worked case: changed 16 gives 16 and 81 = 16, so the item may skip if D() allows it;
            // changed 17 gives 17 and 81 = 17, not 16, so the spacer is drawn.
            when(this.variant) {
                0 -> {
                    Spacers.verticalSpace(10, composer, 6)
                    return
                } else -> {
                    Spacers.verticalSpace(30, composer, 6)
                    return
                }
            }

        } else {
            (composer as v1.q_2).R()
        }
    }

    /**
     * Delegates all work to ItemContent.
     */
    override fun invoke(itemScope: LazyItemScope, composer: v1.m_2?, changed: Int) {
        ItemContent(itemScope, composer, changed)
    }

    companion object {
        @JvmField
        val smallGap = ListItemLambda(0)

        @JvmField
        val largeGap = ListItemLambda(1)

        /** [smallGap] and [largeGap] under the names the fasting screens' holders read. */
        @JvmField
        val defaultInstance = smallGap

        @JvmField
        val alternateInstance = largeGap
    }
}
