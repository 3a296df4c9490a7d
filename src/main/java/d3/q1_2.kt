/*
 * Exposes Compose UI's density and layout-direction composition locals, and the internal
 * ProvideCommonCompositionLocals, under short names for code that drives the composer itself; the
 * suppressions let this file reach those internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package d3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Compose helper: the UI composition locals under the short names that compiled code reads. */
object q1_2 {
    /**
     * The same object as LocalDensity, so reading or providing it through e matches LocalDensity.
     */
    @JvmField
    val e: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val k: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    /** ProvideCommonCompositionLocals(owner, uriHandler, content) on a hand-driven composer. */
    @JvmStatic
    internal fun a(owner: y_2, uriHandler: i1_2, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // The caller's changed flags are not forwarded: the wrapper runs on composer with changed
        // 0, and content must accept (Composer, Int).
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = { ProvideCommonCompositionLocals(owner, uriHandler, content as @Composable () -> Unit) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
