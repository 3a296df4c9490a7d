/*
 * Passes two colours, the application and two callbacks to j0.q_2.d. The callbacks are wrapped
 * through the composer's remembered slots. It is the content that ScaffoldContent hands to
 * lf.a_2.j0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class FoodDetailRowAction(
    val color: Long,
    val application: CaloryApplication,
    val secondaryColor: Long,
    val onDismiss: Function0<*>,
    val onChange: Function1<*, *>,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, changed: Int) {
        // It skips only when (changed and 0xb) equals 2 and D() is true. For example, changed = 2
        // with D() true skips.
        if ((changed and 0xb) == 2 && (composer as v1.q_2).D()) {
            (composer as v1.q_2).skipToGroupEnd()
        } else {
            val composerImpl = composer as v1.q_2
            // Both callbacks are remembered and only rebuilt when they change.
            composerImpl.startReplaceableGroup(-1891315970)
            val dismissChanged = composerImpl.changed(onDismiss)
            val cachedDismiss = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The cache is refused when onDismiss changed or the slot still holds Composer.Empty.
            // On the first composition the slot is always empty, so j0.h_2.q builds the wrapper.
            val dismissAction =
                (if (dismissChanged || cachedDismiss === empty) j0.h_2.q(onDismiss, 16, composerImpl) else cachedDismiss) as Function0<*>
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(-1891315903)
            val changeChanged = composerImpl.changed(onChange)
            var cachedChange = composerImpl.rememberedValue()
            // A new wrapper is built from onChange with 14 and stored, so later compositions reuse
            // it until onChange differs.
            if (changeChanged || cachedChange === empty) {
                cachedChange = b1.r0_2(14, onChange)
                composerImpl.updateRememberedValue(cachedChange)
            }
            val changeAction = cachedChange as Function1<*, *>
            composerImpl.endReplaceableGroup()
            j0.q_2.d(color, application, secondaryColor, dismissAction, changeAction, composerImpl, 64)
        }
    }
}
