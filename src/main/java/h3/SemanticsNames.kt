package h3

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Compose semantics types under the names that compiled code spells out in full. */
typealias a_2 = AccessibilityAction<Function0<Boolean>>

typealias i_2 = SemanticsConfiguration

/** The dismiss (s), expand (q) and collapse (r) actions' keys. */
object h_2 {
    @JvmField
    val s: SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> = SemanticsActions.Dismiss

    @JvmField
    val q: SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> = SemanticsActions.Expand

    @JvmField
    val r: SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> = SemanticsActions.Collapse
}

/** Sets [key] to [value] in the configuration. */
fun <T> SemanticsConfiguration.e(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
