/*
 * Compose content for ThemeColorSheet, called as a Function2 of a Composer and change flags. Any
 * nonzero mode, such as the 1 that ThemeColorSheet passes, draws nothing itself. Instead it wraps
 * a fresh mode 0 instance through lf.a_2.j0 under key 2023316488 and hands that to g0.d_2.c. Mode
 * 0 emits one layout node through the composer's low-level node calls and draws ThemeColorScreen
 * inside it, using the stored color and the sheet's app and themeColor. The file-level suppression
 * lets the code reach Compose members that are hidden from other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.sheet

import androidx.compose.runtime.Composer
import app.ui.callbacks.CallbackDispatcher
import screens.ThemeColorScreen
import app.tasks.DispatchLambda

class ThemeContent(
    private val color: Int,
    private val sheet: ThemeColorSheet,
    private val mode: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // changed and 0xb keeps bits 0, 1 and 3, and only a result of 2 may skip: changed
                // = 2 gives 2, while changed = 3 gives 3 and always recomposes.
                if ((changed and 0xb) == 2) {
                    if ((composer as v1.q_2).D()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Full-width box hosting the theme color screen
                val modifier =
                    androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(
                        h2.n_2.b, 1.0F))
                val composerImpl = (composer as v1.q_2)
                // Group keys such as 733328855 must stay fixed across compositions, or the
                // composer treats the group as new.
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = h1.p_2.c(
                    h2.b_2.a,
                    false,
                    composerImpl
                )
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val materialized = androidx.compose.ui.layout.a_2.g(modifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) androidx.compose.runtime.invalidApplier()
                composerImpl.startReusableNode()
                // On first composition a node is built from nodeFactory; on later compositions the
                // existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e)
                x7.f_2.t(composerImpl, localMap, c3.k_2.d)
                val setCompositeKey = c3.k_2.f
                // The key is stored only on insertion or when the remembered value differs from
                // it, so an unchanged key writes nothing.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    d4.c_2.r(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                d4.c_2.p(
                    0,
                    materialized,
                    v1.e2_2(composerImpl),
                    composerImpl,
                    2058660585
                )
                val primaryColor = androidx.compose.ui.graphics.a_2.b(color)
                // !! throws if ThemeColorSheet.R has not set app yet.
                val application = sheet.app!!
                val themeColor = androidx.compose.ui.graphics.a_2.b(sheet.themeColor)
                ThemeColorScreen.render(
                    primaryColor,
                    application,
                    themeColor,
                    DispatchLambda(sheet, 26),
                    CallbackDispatcher(sheet, 24),
                    composerImpl,
                    64
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    if ((composer as v1.q_2).D()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                g0.d_2.c(
                    lf.a_2.j0(
                        composer,
                        2023316488,
                        ThemeContent(
                            color,
                            sheet,
                            0
                        )
                    ), composer, 6
                )
                return
            }
        }
    }
}
